/*
 * Supplies rows for a bill-payment history list backed by HistoryList items. getCount and getItem
 * treat a null list as empty, getView inflates or reuses a row through a view holder and fills its
 * date, amount, name, nickname and status from the item, and isEnabled decides by status code
 * which rows respond to taps. The owning fragment provides the activity for the inflater, colors
 * and strings, so it must be attached when the adapter is built and while rows are drawn.
 */
package com.pridalia.touchbanking;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomImageView;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.HistoryList;
import com.pridalia.fsvframework.R;

import java.util.List;

public class HistoryListAdapter extends BaseAdapter {

	private BillpayHistoryFragment fragment;
	/**
	 * Stored as given, so later changes to the caller's list show up in the rows; it may be null.
	 */
	private List<HistoryList> historyItems= null;
	private LayoutInflater inflater = null;
	/**
	 * Overwritten at the start of every getView call, so it only describes the row being drawn at
	 * that moment.
	 */
	private HistoryList currentItem;
	
	public HistoryListAdapter(BillpayHistoryFragment fragment, List<HistoryList> historyItems) {
		this.fragment = fragment;
		this.historyItems= historyItems;
		// The inflater is fetched once here, so fragment.getActivity() must be non-null at
		// construction.
		inflater= (LayoutInflater)fragment.getActivity().getSystemService(R$1.toString("", 3245));
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, and an AccountStyleException raised here is also
		// reported as zero.
		try {
			if (null != historyItems)
				return historyItems.size();
			else
				return 0;
		} catch (AccountStyleException exception) {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// A null list yields null rather than an item, and so does an AccountStyleException.
		try {
			if (null != historyItems)
				return historyItems.get(position);
			else
				return null;
		} catch (AccountStyleException exception) {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View rowView, ViewGroup parent) {		
		HistoryRowHolder historyRowHolder = null;
		// Child views are looked up only for a newly inflated row; the holder is stored as the
		// row's tag so a recycled row skips findViewById.
		if(rowView == null){
			rowView = inflater.inflate(R.layout.bp_history_item_adapter, null);
			historyRowHolder = new HistoryRowHolder();			
			historyRowHolder.row2Layout = (PridaliaCustomRelativeLayout) rowView.findViewById(R.id.row2Lyt);
			historyRowHolder.dateText = (PridaliaCustomTextview) rowView.findViewById(R.id.dateText);
			historyRowHolder.amountText = (PridaliaCustomTextview) rowView.findViewById(R.id.amountText);

			historyRowHolder.nameText = (PridaliaCustomTextview) rowView.findViewById(R.id.nameText);
			historyRowHolder.statusText= (PridaliaCustomTextview) rowView.findViewById(R.id.statusText);
			historyRowHolder.nickNameText= (PridaliaCustomTextview) rowView.findViewById(R.id.nickNameText);
			historyRowHolder.arrowImage = (PridaliaCustomImageView) rowView.findViewById(R.id.arrowImage);

			// On API 23 and above the overload that takes the activity theme is used; older
			// versions only have the single-argument form, which is why deprecation warnings are
			// suppressed.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

				historyRowHolder.arrowImage.applyColorStateList(fragment.getActivity().getResources().getColorStateList(R.color.list_view_image, fragment.getActivity().getTheme()));
			}else{
				historyRowHolder.arrowImage.applyColorStateList(fragment.getActivity().getResources().getColorStateList(R.color.list_view_image));
			}

            rowView.setTag(historyRowHolder);			
	    }	
	    else
	    {	    	
	    	// A recycled row carries the holder set as its tag in the branch above.
	    	historyRowHolder = (HistoryRowHolder) rowView.getTag();	
	    }
		
		// Starts from a new empty HistoryList and replaces it with the item at position unless
		// BillPayUtils.isEmptyList reports the list empty.
		currentItem = new HistoryList();
		
		
		if(!BillPayUtils.isEmptyList(historyItems)) {
			currentItem = historyItems.get(position);
		}
				
		// The date line is only filled in when an expected delivery date is present
		if (!BillPayUtils.isBlank(currentItem.getExpectedDeliveryDate())) {
			// For these two status codes the date uses one of two string templates, chosen by
			// whether the lower-cased payment method code contains a given token; the template's
			// placeholder is replaced with the reformatted expected date, and the arrow is shown.
			if ((currentItem.getStatusCode().equals(R$1.toString("", 2961))) || (currentItem.getStatusCode().equals(StringDecoder.getChars(34, "")))) {
				if(currentItem.getPaymentMethodCode().toLowerCase().
									 contains(StringDecoder.getChars(4, "").toLowerCase())){
					historyRowHolder.dateText.setText(
							fragment.getString(R.string.his_list_estimateddeliver_date_by).
									replace(StringDecoder.getChars(825, ""), DateUtils.reformatDateDefault(currentItem.getExpectedDeliveryDate())));
				}
				else {
					historyRowHolder.dateText.setText(fragment.getString(R.string.his_list_deliver_date_by).
	                    replace(StringDecoder.getChars(5, ""), DateUtils.reformatDateDefault(currentItem.getExpectedDeliveryDate())) );
				}
				historyRowHolder.arrowImage.setVisibility(View.VISIBLE);
			}
			else if ((currentItem.getStatusCode().equals(StringDecoder.getChars(89, "")))){
				historyRowHolder.dateText.setText(new StringBuilder().append(fragment.getString(R.string.Bp_payment_status_Processed)).append(" ")
						.append(DateUtils.reformatDateDefault(currentItem.getExpectedDeliveryDate())).toString());
				historyRowHolder.arrowImage.setVisibility(View.GONE);
			}
			else if (!BillPayUtils.isBlank(currentItem.getStatusCode())){
				historyRowHolder.dateText.setText(new StringBuilder().append(currentItem.getStatusCode()).append(" ")
						.append(DateUtils.reformatDateDefault(currentItem.getExpectedDeliveryDate())).toString());
				historyRowHolder.arrowImage.setVisibility(View.GONE);
			}
		}

					
		// Fee and amount are joined with + and passed to formatAmountFloor only when fee is
		// non-null and non-empty and amount is non-null; otherwise the amount text keeps whatever
		// the row showed before.
		if(currentItem.getFee()!=null && !currentItem.getFee().equals("") && currentItem.getAmount() != null ) {
			historyRowHolder.amountText.setText(BillPayUtils.formatAmountFloor((currentItem.getFee()+ currentItem.getAmount())));
		}
		
		// The name is the creditor name, then a space and the service account number when present;
		// with no creditor name and account number 1234 the text becomes " 1234", with a leading
		// space.
		String name= "";
		if (!BillPayUtils.isBlank(currentItem.getCreditorName())) {
			name = currentItem.getCreditorName();
		}
		if (!BillPayUtils.isBlank(currentItem.getServiceAccountNumber())) {
			name = new StringBuilder().append(name).append(" ")
							.append(currentItem.getServiceAccountNumber()).toString();
		}

		historyRowHolder.nameText.setText(name);
		
		// The whole second row is shown only when a nickname exists and hidden otherwise, so a
		// stale nickname never stays visible.
		if (!BillPayUtils.isBlank(currentItem.getCreditorNickname())) {
			historyRowHolder.nickNameText.setText(currentItem.getCreditorNickname());
			historyRowHolder.row2Layout.setVisibility(View.VISIBLE);
		}
		else{
			historyRowHolder.row2Layout.setVisibility(View.GONE);
		}
		
		// One status code maps to the localized Processed label and any other is shown raw; a
		// blank status leaves the status text unchanged.
		if (!BillPayUtils.isBlank(currentItem.getStatusCode())) {
			if ((currentItem.getStatusCode().equals(StringDecoder.getChars(57, "")))){
				historyRowHolder.statusText.setText(fragment.getString(R.string.Bp_payment_status_Processed));

			}else
			{
				historyRowHolder.statusText.setText(currentItem.getStatusCode());
			}
			
		}

		return rowView;
	}
		
	/**
	 * Caches a row's child views so getView looks them up once per inflated row.
	 */
	private static class HistoryRowHolder {
		public PridaliaCustomTextview dateText;
		public PridaliaCustomTextview amountText;
		public PridaliaCustomTextview nameText;
		public PridaliaCustomTextview statusText;
		public PridaliaCustomTextview nickNameText;
		public PridaliaCustomRelativeLayout row2Layout;
		public PridaliaCustomImageView arrowImage;
	}

	
	// Only rows with one of these status codes can be selected
	@Override
	public boolean isEnabled(int position){
	    // The item's status code is compared against three codes, and any other code gives a
	    // disabled row.
	    if(historyItems.get(position).getStatusCode().equals(StringDecoder.getChars(4, "")) 
	    		|| historyItems.get(position).getStatusCode().equals(R$1.toString("", 6))
	    		|| historyItems.get(position).getStatusCode().equals(StringDecoder.getChars(6, ""))) {
	        return true;
	    }
		else
			return false;
	}
}
