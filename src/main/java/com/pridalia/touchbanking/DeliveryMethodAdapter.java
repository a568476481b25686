/*
 * Fills each row of an array-backed list from one delivery option: the method, option type,
 * deliver-by date, fee, send-on date and withdraw-on date each go into their own text view of the
 * given row layout.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pridalia.common.dto.BillPayDeliveryOptionsResponse;
import com.pridalia.fsvframework.R;

import java.util.List;

/** Rows of the bill-pay delivery-method dialog: method, delivery date, fee and send-on date of each option. */
public class DeliveryMethodAdapter extends ArrayAdapter<BillPayDeliveryOptionsResponse> {

    /**
     * The same layout is passed to the superclass and used here to inflate rows that have no
     * recycled view.
     */
    private final int layoutId;

    public DeliveryMethodAdapter(Context context, int layoutId, List<BillPayDeliveryOptionsResponse> options) {
        super(context, layoutId, options);
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and every field is overwritten below, so no value
        // from its previous option remains.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        BillPayDeliveryOptionsResponse option = getItem(position);
        ((TextView) view.findViewById(R.id.bp_txtMinimumDueLabel)).setText(option.getDeliveryMethod());
        ((TextView) view.findViewById(R.id.bp_txtMinimumDueLabelUI)).setText(option.getOptionType());
        ((TextView) view.findViewById(R.id.bp_txtDirectDeposit)).setText(
                ValidationUtils.formatDateOrReturn(option.getDeliverByDate()));
        // A missing fee is shown as 0.0; otherwise String.valueOf prints the double, so a fee of
        // 2.5 shows as "2.5" with no currency formatting.
        Double fee = option.getFeeAmount();
        ((TextView) view.findViewById(R.id.bp_txtViewDeliveryFee)).setText(String.valueOf(fee == null ? 0.0 : fee));
        ((TextView) view.findViewById(R.id.bp_txtSendOnDate)).setText(
                ValidationUtils.formatDateOrReturn(option.getSendOnDate()));
        ((TextView) view.findViewById(R.id.funds2)).setText(
                ValidationUtils.formatDateOrReturn(option.getWithdrawOnDate()));
        // The withdraw-on date goes into the view with id funds2, formatted the same way as the
        // other two dates.
        return view;
    }
}
