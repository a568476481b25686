package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.fsvframework.R;

import java.util.List;

public class PaymentListAdapter extends ArrayAdapter<Object> {
	//Context for various uses.
	private Context context;
	//Layout resource ID for each row.
	private int layoutResId;
	
	/**
	 * Constructor for PaymentListAdapter
	 * 
	 * @param context The context.
	 * @param layoutResourceId The layout resource ID.
	 * @param data The data.
	 */
	public PaymentListAdapter(Context context, int layoutResourceId, List<Object> data)
	{
		super(context, layoutResourceId, data);
		this.context = context;
		this.layoutResId = layoutResourceId;
	}
	
	/**
	 * Gets the row view for the given position.
	 * 
	 * @return The row view.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		final ViewHolder holder;
		if(row == null)
		{
			LayoutInflater inflater = ((Activity)this.context).getLayoutInflater();
			row = inflater.inflate(this.layoutResId, parent, false);
			holder = new ViewHolder();
			holder.statusIcon = (ImageView) row.findViewById(R.id.paymentIcon);
			holder.paymentName = (PridaliaCustomTextview) row.findViewById(R.id.paymentName);
			holder.paymentAmount = (PridaliaCustomTextview) row.findViewById(R.id.paymentAmount);
			holder.paymentStatus = (PridaliaCustomTextview) row.findViewById(R.id.paymentStatus);
			holder.paymentSendDate = (PridaliaCustomTextview) row.findViewById(R.id.paymentSendDate);
			row.setTag(holder);
		} else {
			holder = (ViewHolder)row.getTag();
		}
		
		//Assign data to fields
		final Object dataRow = getItem(position);
		
		com.pridalia.common.dto.ScheduledAndRecurringPaymentsList scheduledAndRecurringPayment = null;
		if (dataRow.getClass().isAssignableFrom(com.pridalia.common.dto.ScheduledAndRecurringPaymentsList.class)) {
			scheduledAndRecurringPayment = (com.pridalia.common.dto.ScheduledAndRecurringPaymentsList) dataRow;
		}
		com.pridalia.common.dto.Payment payment = null;
		if (dataRow.getClass().isAssignableFrom(com.pridalia.common.dto.Payment.class)) {
			payment = (com.pridalia.common.dto.Payment) dataRow;
		}
		if(!BankingUtils.isNull(payment)){
			if(StringCodec.getChars(104, ":,).%;+=").equals(payment.getPaymentType())){
				holder.paymentName.setText(payment.getPersonName());
				double amount =BankingUtils.parseAmount(""+payment.getTransferAmount().getValue());
				holder.paymentAmount.setText(AmountFormatter.formatAmount(BankingUtils.formatAmount(amount)));
			}else if(!BankingUtils.isNull(payment.getOutgoingPaymentToInvoiceDetail())){
				holder.paymentName.setText(new StringBuilder().append(payment.getOutgoingPaymentToInvoiceDetail().getInvoiceSenderFirstName()).append(" ").append(payment.getOutgoingPaymentToInvoiceDetail().getInvoiceSenderLastName()).toString());
				if(payment.getTransferStatus().equalsIgnoreCase(StringCodec.getChars(7, "digin`hj")) || payment.getTransferStatus().equalsIgnoreCase(R$1.toString("y!(.& ", 63)) || payment.getTransferStatus().equalsIgnoreCase(StringCodec.getChars(4, "wqiwxln"))){
					double amount =BankingUtils.parseAmount(""+payment.getTransferAmount().getValue());
					holder.paymentAmount.setText("("+ AmountFormatter.formatAmount(BankingUtils.formatAmount(amount)) + ")");
				}else{
					holder.paymentAmount.setText("("+ AmountFormatter.formatAmount(BankingUtils.formatAmount(payment.getOutgoingPaymentToInvoiceDetail().getInvAmountPaid())) + ")");
				}
			}else{
				String amount = ""+payment.getTransferAmount().getValue();
				holder.paymentName.setText(new StringBuilder().append(payment.getContact().getFirstName()).append(" ").append(payment.getContact().getLastName()).toString());
				holder.paymentAmount.setText(new StringBuilder().append("("+AmountFormatter.formatAmount(BankingUtils.formatAmount(BankingUtils.parseAmount(amount))) + ")").toString());
			}
			
			holder.paymentSendDate.setText(BankingUtils.reformatDateCompact(payment.getCreationDate().getValue()));
			
			
			String tempTransferStatus = "";
			if(!BankingUtils.isNull(payment.getOutgoingPaymentToInvoiceDetail())){
				String invStatus = payment.getOutgoingPaymentToInvoiceDetail().getInvStatus();
				
				if(!BankingUtils.isBlank(invStatus)){
					if(invStatus.equalsIgnoreCase(StringCodec.getChars(48, "E\u007fbr}q"))){
						tempTransferStatus = payment.getTransferStatus();
					}else if(invStatus.equalsIgnoreCase(StringCodec.getChars(52, "Dt\u007fs"))){
						tempTransferStatus = StringCodec.getChars(111, ",?<\"?1!33");
					}else if(invStatus.equalsIgnoreCase(StringCodec.getChars(124, "\u000e84:cugg"))){
						tempTransferStatus = R$1.toString("\u000b?19>*:d", 121);
					}
				}
			}else{
				tempTransferStatus = payment.getTransferStatus();
			}
			
			if(tempTransferStatus.equalsIgnoreCase(R$1.toString("\u00105;5245??", 627))){
				tempTransferStatus = StringCodec.getChars(-25, "$)'). (*");
			}
			holder.paymentStatus.setText(new StringBuilder().append(tempTransferStatus).append(" ").toString());
			if(R$1.toString("pt;loqxrdqp", 153).equals(payment.getTransferStatus()) || R$1.toString("t`hcagm", 4).equals(payment.getTransferStatus())){
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1){
					holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.payment_pending, context.getTheme()));
				} else {
					holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.payment_pending));
				}
				holder.statusIcon.setVisibility(View.VISIBLE);
			}else if(R$1.toString("vp{\u007fqq", 16).equals(payment.getTransferStatus())){
				holder.statusIcon.setVisibility(View.VISIBLE);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1){
					holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.error_status, context.getTheme()));
				} else {
					holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.error_status));
				}
			}else{//other statuses which doesn't need status icon.
				holder.statusIcon.setVisibility(View.INVISIBLE);
			}
		}
		if(!BankingUtils.isNull(scheduledAndRecurringPayment)){
			String amount = "";
			String tempStatus = "";
			if(!BankingUtils.isNull(scheduledAndRecurringPayment.getContact())
					&& !BankingUtils.isNull(scheduledAndRecurringPayment.getContact().getFirstName())
					&& !BankingUtils.isNull(scheduledAndRecurringPayment.getContact().getLastName())){
				holder.paymentName.setText(new StringBuilder().append(scheduledAndRecurringPayment.getContact().getFirstName()).append(" ").append(scheduledAndRecurringPayment.getContact().getLastName()).toString());
			}else{
				holder.paymentName.setText("");
			}
			
			holder.paymentSendDate.setText(BankingUtils.reformatShortDate(scheduledAndRecurringPayment.getNextTransferSendDate().getValue()));
			
			holder.statusIcon.setVisibility(View.INVISIBLE);
			if(!BankingUtils.isBlank(scheduledAndRecurringPayment.getScheduledOrrecurringTransferId()) && "4".equals(scheduledAndRecurringPayment.getScheduleTypeId())){
				for(int index=0; index < scheduledAndRecurringPayment.getDetailTransfersList().getTransfer().length; index++){
					if(scheduledAndRecurringPayment.getNextTransferDetailId().equals(scheduledAndRecurringPayment.getDetailTransfersList().getTransfer()[index].getTransferDetailId())){
						tempStatus = scheduledAndRecurringPayment.getDetailTransfersList().getTransfer()[index].getTransferStatus();
						amount = scheduledAndRecurringPayment.getDetailTransfersList().getTransfer()[index].getAmount().getValue().toString();
						// result of this comparison is not used
						R$1.toString("znbigaw", 42).equalsIgnoreCase(scheduledAndRecurringPayment.getDetailTransfersList().getTransfer()[index].getTransferStatus());
						if(R$1.toString("xyouk{", 57).equalsIgnoreCase(scheduledAndRecurringPayment.getRecurringOrScheduleTransferStatus())){
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1){
								holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.payment_recurring, context.getTheme()));
							} else {
								holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.payment_recurring));
							}
							holder.statusIcon.setVisibility(View.VISIBLE);
						}else{
							holder.statusIcon.setVisibility(View.INVISIBLE);
						}
					}
				}
			}else if(!BankingUtils.isBlank(scheduledAndRecurringPayment.getScheduledOrrecurringTransferId()) && "3".equals(scheduledAndRecurringPayment.getScheduleTypeId())){
				if(!BankingUtils.isNull(scheduledAndRecurringPayment.getDetailTransfersList())
						&& !BankingUtils.isNull(scheduledAndRecurringPayment.getDetailTransfersList().getTransfer())){
					
					for(int index=0; index < scheduledAndRecurringPayment.getDetailTransfersList().getTransfer().length; index++){
						tempStatus = scheduledAndRecurringPayment.getDetailTransfersList().getTransfer()[index].getTransferStatus();
						amount = scheduledAndRecurringPayment.getDetailTransfersList().getTransfer()[index].getAmount().getValue().toString();
						// result of this comparison is not used
						R$1.toString("wmgnbbj", 39).equalsIgnoreCase(scheduledAndRecurringPayment.getDetailTransfersList().getTransfer()[index].getTransferStatus());
						holder.statusIcon.setVisibility(View.INVISIBLE);
					}
					
					
				}
			}//When other statuses
			else{
				holder.statusIcon.setVisibility(View.INVISIBLE);
			}
			
			holder.paymentAmount.setText("("+AmountFormatter.formatAmount(BankingUtils.formatAmount(BankingUtils.parseAmount(amount))) + ")");
			if(tempStatus.equalsIgnoreCase(StringCodec.getChars(6, "Effjog`hj"))){
				tempStatus = StringCodec.getChars(45, "noast~vp");
			}
			holder.paymentStatus.setText(new StringBuilder().append(tempStatus).append(" ").toString());
		}
		return row;
	}

	/**
	 * Stores the views of a row.
	 */
	static class ViewHolder
	{
		public ImageView statusIcon;
		public PridaliaCustomTextview paymentName;
		public PridaliaCustomTextview paymentAmount;
		public PridaliaCustomTextview paymentStatus;
		public PridaliaCustomTextview paymentSendDate;

		public ViewHolder() {}
	}
	
}
