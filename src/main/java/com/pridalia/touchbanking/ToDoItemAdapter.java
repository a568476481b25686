package com.pridalia.touchbanking;

import android.app.Activity;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomImageView;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.ToDoItem;
import com.pridalia.fsvframework.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ToDoItemAdapter extends BaseAdapter {

    /**
     * Supplies strings, resources and theme; rows are inflated from ActivityProvider's activity
     * instead.
     */
    private Activity activity;
    /**
     * Stored as given; null makes getCount return 0 and getItem return null.
     */
    private List<ToDoItem> items;
    /**
     * Row layout inflated for new rows; it must contain every id getView looks up.
     */
    private int layoutId;

    /**
     * Overwritten for each bound row, so it ends holding the last row bound.
     */
    private ToDoItem currentItem;

    public ToDoItemAdapter(Activity activity, List<ToDoItem> items, int layoutId) {
        this.activity = activity;
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        try {
            return items == null ? 0 : items.size();
        } catch (SerializationException6 e) {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        try {
            return items == null ? null : items.get(position);
        } catch (SerializationException6 e) {
            return null;
        }
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // Without a recycled view, the layout is inflated and its child views looked up once.
        if (convertView == null) {
            FragmentActivity currentActivity = ActivityProvider.getInstance().getActivity();
            convertView = LayoutInflater.from(currentActivity).inflate(layoutId, null);
            viewHolder = new ViewHolder();

            viewHolder.nameText = (PridaliaCustomTextview) convertView.findViewById(R.id.subText);
            viewHolder.accountText = (PridaliaCustomTextview) convertView.findViewById(R.id.subText1);
            viewHolder.amountText = (PridaliaCustomTextview) convertView.findViewById(R.id.subText2);
            viewHolder.nicknameText = (PridaliaCustomTextview) convertView.findViewById(R.id.subText3);
            viewHolder.errorIcon = (ImageView) convertView.findViewById(R.id.imgViewError);
            viewHolder.arrowImage =(PridaliaCustomImageView) convertView.findViewById(R.id.arrowImage);

            // getColorStateList taking a Theme exists from API 23 (M); older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                viewHolder.arrowImage.applyTint(activity.getResources().getColorStateList(
                        R.color.list_view_image, activity.getTheme()));
            } else {
                viewHolder.arrowImage.applyTint(activity.getResources().getColorStateList(
                        R.color.list_view_image));
            }

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (items != null && items.size() != 0) {
            currentItem = items.get(position);
            StringBuilder sbDueDate = new StringBuilder();
            // Starts as the due-by label plus a space, the base for the not-past-due case.
            sbDueDate.append(activity.getString(R.string.td_due_by)).append(" ");

            String itemDueDate = sbDueDate.toString();

            // myDateFormat reads stored date strings and tempDateFormat writes the shown date,
            // both under Locale.US.
            SimpleDateFormat myDateFormat = new SimpleDateFormat(R$1.toString("}|\u007f~%DG&hi)[7YZ)yx,dk", 4), Locale.US);
            SimpleDateFormat tempDateFormat = new SimpleDateFormat(StringCipher.getChars(1247, "\u0012\r\fb' "), Locale.US);

            try {
                Date dateObject;
                if (!ValidationUtils.isBlank(currentItem.getDueDate())) {
                    dateObject = myDateFormat.parse(currentItem.getDueDate());
                } else {
                    // With no due date, today is formatted and parsed back through the same
                    // pattern.
                    dateObject = myDateFormat.parse(myDateFormat.format(new Date()));
                }

                // A due date marked past due shows the past-due label, the date and a visible
                // error icon; a due date not past due shows due-by plus the date; a blank due date
                // shows the expiration label instead.
                if (!ValidationUtils.isBlank(currentItem.getDueDate())) {
                    if (currentItem.getIsPastDue()) {
                        itemDueDate = new StringBuilder()
                                .append(activity.getString(R.string.td_past_due_date)).append(" ")
                                .append(tempDateFormat.format(dateObject))
                                .append("")
                                .toString();
                        viewHolder.errorIcon.setVisibility(View.VISIBLE);
                    } else {
                        itemDueDate = new StringBuilder()
                                .append(itemDueDate)
                                .append(tempDateFormat.format(dateObject))
                                .append("")
                                .toString();
                        viewHolder.errorIcon.setVisibility(View.INVISIBLE);
                    }
                } else {

                    Date expirationDate;
                    // A blank expiration date also falls back to today, so the line still shows a
                    // date.
                    if (!ValidationUtils.isBlank(currentItem.getExpirationdate())) {
                        expirationDate = myDateFormat.parse(currentItem.getExpirationdate());
                    } else {
                        expirationDate = myDateFormat.parse(myDateFormat.format(new Date()));
                    }

                    itemDueDate = new StringBuilder()
                            .append(activity.getString(R.string.td_expiration_date)).append(" ")
                            .append(tempDateFormat.format(expirationDate))
                            .append("")
                            .toString();
                    viewHolder.errorIcon.setVisibility(View.INVISIBLE);
                }

            } catch (ParseException e) {
                // The error message is built but not used; the due date text stays as it was and
                // the icon is hidden
                StringCipher.getChars(3, "F|fcw|`ee6");
                new StringBuilder()
                        .append(StringCipher.getChars(125, ":;+Vhgt>%"))
                        .append(e.getMessage())
                        .toString();
                viewHolder.errorIcon.setVisibility(View.INVISIBLE);
            }

            viewHolder.nameText.setText(itemDueDate);

            String details = "";
            PridaliaCustomTextview existingItem;

            // A case-insensitive match on one fixed item type builds details as the e-bill label,
            // name and account number.
            if (currentItem.getItemType() != null
                    && R$1.toString("VjugnlLhb`a", 3).equalsIgnoreCase(currentItem.getItemType())) {
                existingItem = viewHolder.accountText;
                details = new StringBuilder()
                        .append(activity.getString(R.string.td_string_for_ebill))
                        .append(" ")
                        .append(currentItem.getName())
                        .append(" ")
                        .append(currentItem.getAccountNumber())
                        .toString();
            } else {
                existingItem = viewHolder.accountText;
                // Blank parts are skipped: name "Power" with account "1234" gives "Power 1234",
                // while a blank name gives " 1234".
                if (!ValidationUtils.isBlank(currentItem.getName())) {
                    details  = currentItem.getName();
                }
                if (!ValidationUtils.isBlank(currentItem.getAccountNumber())) {
                    details = new StringBuilder()
                            .append(details)
                            .append(" ")
                            .append(currentItem.getAccountNumber())
                            .toString();
                }
            }

            existingItem.setText(details);
            viewHolder.amountText.setText(ValidationUtils.formatAmountFloor(currentItem.getAmount()));
            // GONE collapses the nickname line; both branches reset visibility on recycled rows.
            if (!ValidationUtils.isBlank(currentItem.getNickname())) {
                viewHolder.nicknameText.setText(currentItem.getNickname());
                viewHolder.nicknameText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.nicknameText.setVisibility(View.GONE);
            }

        } else {
            // Only the name line is set here; the other views keep whatever a recycled row last
            // showed.
            viewHolder.nameText.setText(activity.getString(R.string.td_no_data));
        }
        return convertView;
    }

    /**
     * Per-row cache of the six child views so recycled rows skip findViewById.
     */
    private static class ViewHolder {

        public PridaliaCustomTextview nameText;
        public PridaliaCustomTextview accountText;
        public PridaliaCustomTextview amountText;
        public PridaliaCustomTextview nicknameText;
        public ImageView errorIcon;
        public PridaliaCustomImageView arrowImage;
    }

}
