package com.pridalia.touchbanking;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.RecurringModel;

public class RecurringModelAdapter extends ArrayAdapter<RecurringModel>{
	private Activity activity; 
	private RecurringModel models[] = null;

	public RecurringModelAdapter (Activity activity, int textViewResId, RecurringModel[] models) {
		super(activity, textViewResId, models);
		this.models	= models;
		this.activity = activity;
	}
	
	@Override
	public int getCount () {
		int count = 0;

		try {
			count = models.length;
		} catch (RecurringAdapterException e) {
			

		}

		return count;
	}
	
	@Override
	public View getView (int position, View convertView, ViewGroup parent) {

		View rowView = convertView;

		ViewHolder holder = null;

		if (rowView == null) {

			LayoutInflater inflater = LayoutInflater.from(getContext());

			rowView = inflater.inflate(com.pridalia.fsvframework.R.layout.bp_recurring_model, null);

			holder = new ViewHolder();

			ViewHolder.setValueView(holder, (PridaliaCustomTextview) rowView.findViewById(com.pridalia.fsvframework.R.id.recurringModelValue));

			rowView.setTag(holder);
		} else {
			holder = (ViewHolder) rowView.getTag();
		}
		
		RecurringModel model = models[position];

		

			if (!BillPayUtils.isNull(model.getDurationTypeCode()) && model.getDurationTypeCode().equalsIgnoreCase(R$1.toString("D~aok}_wBrmxsylj", 10))) {
				ViewHolder.getValueView(holder).setText(activity.getResources().getString(com.pridalia.fsvframework.R.string.rp_paySummary).replace
						(R$1.toString("}7u", 6),AmountFormatter.formatAmount(
								BillPayUtils.formatAmountFloor(BillPayUtils.parseDoubleClean(model.getRegularAmount().toString()))) ).replace(R$1.toString(":s>", -31),BillPayUtils.getFrequencyLabel(activity,model.getFrequencyTypeCode().toString()).toLowerCase(
						)).replace(TextDecoder.getChars(5, "~4z"),model.getNumberOfRemainingPayments()));

			} else if (!BillPayUtils.isNull(model.getDurationTypeCode()) && model.getDurationTypeCode().equalsIgnoreCase(TextDecoder.getChars(55, "BvmswIn{m\u0003 , !)5"))) {
				ViewHolder.getValueView(holder).setText(activity.getResources().getString(com.pridalia.fsvframework.R.string.rp_cancelSummary).replace
						(TextDecoder.getChars(3, "x4x"),AmountFormatter.formatAmount(
						BillPayUtils.formatAmountFloor(BillPayUtils.parseDoubleClean(model.getRegularAmount().toString()))) ).replace(TextDecoder.getChars(1173, "n'j"),BillPayUtils.getFrequencyLabel(activity,model.getFrequencyTypeCode().toString()).toLowerCase( ) ));
			} else {
				String finalPayment = model.getFinalPaymentDate();
				String fdate[] = finalPayment.split("T");
				ViewHolder.getValueView(holder).setText(activity.getResources().getString(com.pridalia.fsvframework.R.string.rp_dateSummary).replace(R$1.toString("dp<", 63), 
						AmountFormatter.formatAmount(BillPayUtils.formatAmountFloor(BillPayUtils.parseDoubleClean(model.getRegularAmount().toString())))).replace
						(TextDecoder.getChars(5, "~7z"),BillPayUtils.getFrequencyLabel(activity,model.getFrequencyTypeCode().toString()).toLowerCase( )).replace(R$1.toString(".d*", -43), BillPayUtils.convertDateFormat(fdate[0].toString().trim()))); 
			}

		return rowView;
	}
	
	static class ViewHolder {

		private PridaliaCustomTextview valueView;

		public ViewHolder () {
			super();
		}

		public static PridaliaCustomTextview getValueView (ViewHolder holder) {
			return holder.valueView;
		}

		public static PridaliaCustomTextview setValueView (ViewHolder holder, PridaliaCustomTextview valueView) {
			PridaliaCustomTextview old = null;

			try {
				old = valueView;
				holder.valueView = valueView;
			} catch (RecurringAdapterException e) {

			}

			return old;
		}
	}
}
