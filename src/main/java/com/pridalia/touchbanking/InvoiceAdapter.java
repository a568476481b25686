/*
 * Turns each InvoiceData in a list into one row showing its amount, receiver name, short created
 * date, a payment_pending icon, a payment status line and the body of its first notification.
 * ArrayAdapter asks getView for a row at each position. getView inflates the layout only when no
 * row is offered for reuse, caches the six child views in a ViewHolder kept as the row's tag, and
 * reads that holder back from recycled rows. For a non-null invoice, every call sets all six
 * views, so nothing from an invoice a recycled row showed earlier carries over.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.InvoiceData;
import com.pridalia.common.dto.InvoiceNotificationData;

import java.util.List;

public class InvoiceAdapter extends ArrayAdapter<InvoiceData> {

    /**
     * Used to inflate rows and to look up string and drawable resources in getView.
     */
    private Context context;
    /**
     * Layout inflated once for each row that arrives with no view to recycle.
     */
    private int layoutResource;
    private List<InvoiceData> invoices;

    /**
     * The list goes to ArrayAdapter, which reports the row count, and is also kept so getView can
     * read each invoice by position.
     */
    public InvoiceAdapter(Context context, int layoutResource, List<InvoiceData> invoiceData) {
        super(context, layoutResource, invoiceData);
        this.context = context;
        this.layoutResource = layoutResource;
        this.invoices = invoiceData;
    }

    @Override
    public View getView(int position, View convertedView, ViewGroup paramViewGroup) {

        View row = convertedView;
        InvoiceAdapter.ViewHolder invoiceHolder = null;

        // With no row to reuse, the layout is inflated without attaching it to the parent, leaving
        // that to the list. Its child views are looked up once and stored as the row's tag.
        if (row == null) {
            if (Integer.parseInt("0") == 0) {
                row = LayoutInflater.from(context).inflate(layoutResource, null, false);
            }
            invoiceHolder = new InvoiceAdapter.ViewHolder();
            invoiceHolder.iconView = (ImageView) row.findViewById(com.pridalia.fsvframework.R.id.invoiceIcon);
            invoiceHolder.nameView = (PridaliaCustomTextview) row.findViewById(com.pridalia.fsvframework.R.id.invoiceName);
            invoiceHolder.amountView = (PridaliaCustomTextview) row.findViewById(com.pridalia.fsvframework.R.id.invoiceAmount);
            invoiceHolder.sendDateView = (PridaliaCustomTextview) row.findViewById(com.pridalia.fsvframework.R.id.invoiceSendDate);
            invoiceHolder.statusView = (PridaliaCustomTextview) row.findViewById(com.pridalia.fsvframework.R.id.invoiceStatus);
            invoiceHolder.messageView = (PridaliaCustomTextview) row.findViewById(com.pridalia.fsvframework.R.id.invoiceMessage);
            row.setTag(invoiceHolder);
        } else {
            // Recycled rows already carry their holder, so no findViewById calls are repeated.
            invoiceHolder = (InvoiceAdapter.ViewHolder) row.getTag();
        }

        // When this entry is null, none of the views are touched and the row is returned as is.
        InvoiceData invoiceData = Integer.parseInt("0") != 0 ? null : invoices.get(position);

        if (!BankingUtils.isNull(invoiceData)) {

            // Invoice Amount
            if (invoiceData.getInvTotal() != 0) {
                // A nonzero total goes through BankingUtils.formatAmount and then
                // AmountFormatter.formatAmount; a total of exactly zero shows a fixed string
                // instead.
                invoiceHolder.amountView.setText(AmountFormatter.formatAmount(BankingUtils.formatAmount(invoiceData.getInvTotal())));
            } else {
                invoiceHolder.amountView.setText(XorStrings.getChars(2193, ""));
            }

            // Invoice Receiver/Recipient Name
            if (!BankingUtils.isNull(invoiceData.getInvReceiver())) {
                // Both names come from the receiver's contact details; without a receiver the row
                // shows the pop_activity_grouprequest string.
                String firstName = Integer.parseInt("0") != 0 ? null : invoiceData.getInvReceiver().getContactDetails().getFirstName();
                String lastName = Integer.parseInt("0") != 0 ? null : invoiceData.getInvReceiver().getContactDetails().getLastName();
                invoiceHolder.nameView.setText(new StringBuilder().append(firstName).append(Integer.parseInt("0") != 0 ? null : "").append(lastName).toString());
            } else {
                invoiceHolder.nameView.setText(context.getResources().getString(com.pridalia.fsvframework.R.string.pop_activity_grouprequest));
            }

            // Created Date
            String invoiceCreatedDate = Integer.parseInt("0") != 0 ? null : invoiceData.getInvCreatedDate().getValue();
            invoiceHolder.sendDateView.setText(BankingUtils.reformatShortDate(invoiceCreatedDate));

            // Status Icon
            if (R$1.toString("", Integer.parseInt("0") != 0 ? 1 : 4).equalsIgnoreCase(invoiceData.getInvReceiverPaymentStatus())
                    && !(Integer.parseInt("0") == 0 ? R$1.toString("", 4) : "").equalsIgnoreCase(invoiceData.getInvStatus())
                    && (Integer.parseInt("0") == 0 ? R$1.toString("", 34) : "").equalsIgnoreCase(invoiceData.getInvReceiverPaymentStatus())
                    && !(Integer.parseInt("0") != 0 ? null : XorStrings.getChars(112, "")).equalsIgnoreCase(invoiceData.getInvStatus())) {
                // All four status comparisons must hold to show the icon. getDrawable takes the
                // current theme from LOLLIPOP_MR1 up and uses the one-argument overload below
                // that.
                Drawable iconResource = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) ?
                        (Integer.parseInt("0") != 0 ? null : context.getResources().getDrawable(com.pridalia.fsvframework.R.drawable.payment_pending, context.getTheme())) :
                        context.getResources().getDrawable(com.pridalia.fsvframework.R.drawable.payment_pending);
                invoiceHolder.iconView.setImageDrawable(iconResource);
                invoiceHolder.iconView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the icon's space in the layout, and setting it here hides an
                // icon that a recycled row showed for an earlier invoice.
                invoiceHolder.iconView.setVisibility(View.INVISIBLE);
            }

            // Payment Status
            if (!BankingUtils.isNull(invoiceData.getInvAmountPaid()) && invoiceData.getInvAmountPaid() > 0) {
                // A positive paid amount is turned into a string, parsed back by
                // BankingUtils.parseDoubleSafe, formatted, and followed by a space, a lowercased
                // fixed word and another space.
                invoiceHolder.statusView.setText(new StringBuilder().append(BankingUtils.formatAmount(Double.valueOf(Integer.parseInt("0") != 0 ? 1.0 : BankingUtils.parseDoubleSafe(new StringBuilder().append("").append(invoiceData.getInvAmountPaid()).toString())))).append(" ").append(XorStrings.getChars(9, "").toLowerCase()).append(" ").toString());
            } else {
                // Missing, zero or negative paid amounts take their text from the invoice and
                // receiver payment statuses, where the first matching pair wins.
                PridaliaCustomTextview fsvView = invoiceHolder.statusView;
                if ((Integer.parseInt("0") == 0 ? R$1.toString("", 3087) : "").equalsIgnoreCase(invoiceData.getInvStatus()) &&
                        (Integer.parseInt("0") == 0 ? R$1.toString("", 187) : "").equalsIgnoreCase(invoiceData.getInvReceiverPaymentStatus())) {
                    fsvView
                            .setText(
                                    R$1.toString("", Integer.parseInt("0") != 0 ? 0 : 109 + -92));
                } else if ((Integer.parseInt("0") == 0 ? R$1.toString("", 2773) : "").equalsIgnoreCase(invoiceData.getInvReceiverPaymentStatus()) &&
                        (Integer.parseInt("0") != 0 ? null : XorStrings.getChars(5, "")).equalsIgnoreCase(invoiceData.getInvStatus())) {
                    // Shows the invoice status through BankingUtils.capitalizeWord, with a
                    // trailing space.
                    fsvView
                            .setText(
                                    new StringBuilder().append(BankingUtils.capitalizeWord(
                                            invoiceData.getInvStatus())).append(" ").toString()
                            );
                } else if ((Integer.parseInt("0") != 0 ? null : XorStrings.getChars(-79, "")).equalsIgnoreCase(invoiceData.getInvReceiverPaymentStatus()) &&
                        (Integer.parseInt("0") != 0 ? null : XorStrings.getChars(174, "")).equalsIgnoreCase(invoiceData.getInvStatus())) {
                    // Shows the receiver payment status through BankingUtils.capitalizeWord with a
                    // trailing space, as the final else does.
                    fsvView
                            .setText(
                                    new StringBuilder().append(BankingUtils.capitalizeWord(
                                            invoiceData.getInvReceiverPaymentStatus())).append(" ").toString()
                            );
                } else {
                    fsvView.setText(
                            new StringBuilder().append(BankingUtils.capitalizeWord(
                                    invoiceData.getInvReceiverPaymentStatus())).append(" ").toString()
                    );
                }
            }
            // Invoice Message
            invoiceHolder.messageView.setText((Integer.parseInt("0") != 0 ? null : invoiceData.getInvoiceNotifications()).get(0).getBody());
        }

        return row;
    }

    /**
     * Holds the row's six child views, found once at inflation, so getView can refill a recycled
     * row without searching its view tree again.
     */
    private static class ViewHolder {
        public ImageView iconView;
        public PridaliaCustomTextview nameView;
        public PridaliaCustomTextview amountView;
        public PridaliaCustomTextview sendDateView;
        public PridaliaCustomTextview statusView;
        public PridaliaCustomTextview messageView;
    }
}
