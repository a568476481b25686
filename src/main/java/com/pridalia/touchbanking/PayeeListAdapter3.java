package com.pridalia.touchbanking;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.volley.R$1;
import com.android.volley.toolbox.NetworkImageView;
import com.pridalia.common.customwidgets.PridaliaCustomImageView;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.Payee;
import com.pridalia.fsvframework.R;

import java.util.ArrayList;

public class PayeeListAdapter3 extends BaseAdapter {

    private static final String logTag;


    private ArrayList<Payee> payees;
    private Activity activity;
    private int layoutId;
    private boolean arrowHidden = false;
    private boolean ebillEnabled = false;
    private Payee selectedPayee;
    private PridaliaCustomRelativeLayout contactLayout;

    static {
        logTag = PayeeListAdapter3.class.getCanonicalName();
    }

    public PayeeListAdapter3(Activity activity, AccountsFragment2 layoutId, ArrayList<Payee> data, int contactList) {
        this.activity = activity;
        this.payees = data;
        this.layoutId = contactList;
    }


    public PayeeListAdapter3(Activity activity, ArrayList<Payee> data, int contactList) {
        this.activity = activity;
        this.payees = data;
        this.layoutId = contactList;
    }

    public void setArrowHidden(boolean hide) {
        try {
            this.arrowHidden = hide;
        } catch (InternalException ex) {
        }
    }

    public void setEbillEnabled(boolean isEbillEnabled) {

        try {
            this.ebillEnabled = isEbillEnabled;
        } catch (InternalException ex) {
        }

    }

    @Override
    public int getCount() {
        try {
            if (payees == null) {
                return 0;
            }
            return payees.size();
        } catch (InternalException ex) {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {

        try {
            if (payees == null) {
                return null;
            }
            return payees.get(position);
        } catch (InternalException ex) {
            return null;
        }

    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;

        if (convertView == null) {
            view = LayoutInflater.from(AppState.getInstance().getActivity()).inflate(layoutId, null);
            holder = new ViewHolder();
            holder.nameView = (PridaliaCustomTextview) view.findViewById(R.id.merge_contactName);
            holder.tokenView = (PridaliaCustomTextview) view.findViewById(R.id.merge_contactToken);
            holder.selectorView = (NetworkImageView) view.findViewById(R.id.merge_contactSelector);
            holder.deviceView = (ImageView) view.findViewById(R.id.merge_contactdevice);
            holder.selectorView.setVisibility(View.GONE);
            holder.deviceView.setVisibility(View.GONE);
            holder.arrowView = (PridaliaCustomImageView) view.findViewById(R.id.larrow);

            holder.ebillIconView = (PridaliaCustomImageView) view.findViewById(R.id.ebillIcon);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                holder.arrowView.applyTint(activity.getResources().getColorStateList(R.color.list_view_image, this.activity.getTheme()));
            } else {
                holder.arrowView.applyTint(activity.getResources().getColorStateList(R.color.list_view_image));
            }

            contactLayout = (PridaliaCustomRelativeLayout) view.findViewById(R.id.merge_contact_layout);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        if (payees != null && payees.size() != 0) {
            selectedPayee = null;
            selectedPayee = payees.get(position);

            // message is built but not used
            R$1.toString("Kffhmnh]ovut", 6);
            new StringBuilder().append(XorStrings.getChars(55, "^KT{u}z{{\r$0 ,$(3hsp"))
                    .append(payees.get(position).getIsManagedMerchant())
                    .append(XorStrings.getChars(-75, "5,-8"))
                    .append(BillPayUtils.getPayeeDisplayName(payees.get(position))).toString();

            holder.nameView.setText(BillPayUtils.getPayeeDisplayName(selectedPayee));
            if (selectedPayee.getName().equals(ScreenManager.getInstance(activity).getContext().getString(R.string.bs_later_add_contact_payeelist))) {
                holder.nameView.setText(ResourceUtils.toHtml(new StringBuilder().append(R$1.toString("9d9", -91)).append(BillPayUtils.getPayeeDisplayName(selectedPayee)).append(R$1.toString("9)e6", 5)).toString()));
            }

            if(this.arrowHidden == true){
                holder.arrowView.setVisibility(View.GONE);
            }

            if(this.ebillEnabled == true) {
                if (!BillPayUtils.isBlankBoolean(selectedPayee.getEbillLiteActivationCapable()) && selectedPayee.getEbillLiteActivationCapable()
                        && XorStrings.getChars(102, "\u000f)\t*>\":(").equalsIgnoreCase(selectedPayee.getEbillActiveStatusCode())) {
                    holder.ebillIconView.setVisibility(View.VISIBLE);
                } else {
                    holder.ebillIconView.setVisibility(View.GONE);
                }
            }

            String nickName = selectedPayee.getNickname();

            if (!BillPayUtils.isBlank(nickName)) {
                holder.tokenView.setVisibility(View.VISIBLE);
                holder.tokenView.setText(nickName);
            } else {
                holder.tokenView.setVisibility(View.GONE);
            }

            holder.selectorView.setVisibility(View.GONE);
        } else {
            holder.nameView.setText(R$1.toString("Yfnm~k/quv3dtor}9nt<~qqthlva", 9));
        }

        return view;
    }

    private static class ViewHolder {
        public PridaliaCustomTextview nameView;
        public PridaliaCustomTextview tokenView;

        public NetworkImageView selectorView;
        public ImageView deviceView;

        public PridaliaCustomImageView arrowView;

        public PridaliaCustomImageView ebillIconView;
    }


}
