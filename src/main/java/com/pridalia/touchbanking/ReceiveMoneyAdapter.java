/*
 * RecyclerView adapter that lists payment summaries under expiry-date headers. setPayments only
 * stores the list, and getItemCount reports its size. onBindViewHolder compares each item's expiry
 * display date with the previous item's, so only the first row of a run of equal dates shows a
 * header. Each row shows the sender's initials in a circle tinted with the theme's primary colour,
 * the sender name and the formatted amount. A tap on the row body reports the row position to the
 * ItemClickListener given to the constructor.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridalia.popmoney.R;

import java.util.List;

public class ReceiveMoneyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private ItemClickListener listener;

    public ReceiveMoneyAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Null until setPayments runs, and counted as zero rows while null. The adapter keeps the
     * caller's list reference, so later changes to that list appear on the next bind.
     */
    private List<PaymentSummary> payments;

    public List<PaymentSummary> getPayments() {
        return payments;
    }

    public void setPayments(List<PaymentSummary> payments) {
        try {
            this.payments = payments;
        } catch (AdapterException ignored) {
        }
    }

    @Override
    public int getItemCount() {
        try {
            // A null list yields zero rows, so onBindViewHolder is never asked for a row before
            // setPayments.
            return payments == null ? 0 : payments.size();
        } catch (AdapterException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ReceiveMoneyViewHolder)) {
            return;
        }
        final ReceiveMoneyViewHolder viewHolder = (ReceiveMoneyViewHolder) holder;
        final PaymentSummary payment = payments.get(position);
        final String formattedDate = payment.getExpiryDisplayDate();
        // Row 0 has no predecessor, so previousDate is null and the first row always gets a
        // header.
        final String previousDate = position > 0
                ? payments.get(position - 1).getExpiryDisplayDate()
                : null;
        // Example: expiry dates A, A, B bind titles A, null, B, so row 1 hides its header and rows
        // 0 and 2 show one.
        viewHolder.bind(
                position,

                //if not the same date as previous item, return a paymentDate String, else don't show date.
                formattedDate.equals(previousDate) == false
                        ? formattedDate
                        : null,

                InitialsUtil.getInitials(payment.getSenderName()),
                payment.getSenderName(),
                LimitFormatter.formatCurrencyAmount(context, payment.getAmount().getAmount()),
                listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // attachToRoot is false because RecyclerView adds the row itself. The parent is still
            // passed so the row layout's layout params are resolved against it.
            final View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_receive_money, parent, false);
            return new ReceiveMoneyViewHolder(root);
        } catch (AdapterException e) {
            return null;
        }
    }

    /**
     * Receives the position the tapped row had when it was last bound.
     */
    interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Holds one row's views. The header views (container, title, divider) and the body views are
     * set separately in bind.
     */
    static class ReceiveMoneyViewHolder extends RecyclerView.ViewHolder {

        public final View containerView;
        public final TextView titleText;
        public final View dividerView;
        public final LinearLayout bodyLayout;
        public final TextView nameAbbrText;
        public final TextView nameText;
        public final TextView amountText;

        public ReceiveMoneyViewHolder(View itemView) {
            super(itemView);
            containerView = itemView.findViewById(R.id.ListItemContainer);
            titleText = itemView.findViewById(R.id.ListItemPrimaryTitle);
            dividerView = itemView.findViewById(R.id.ListItemDivider);
            bodyLayout = itemView.findViewById(R.id.layout_receive_money_list_item_body);
            nameAbbrText = itemView.findViewById(R.id.ReceiveMoneyNameAbbr);
            nameText = itemView.findViewById(R.id.ReceiveMoneyNameText);
            amountText = itemView.findViewById(R.id.ReceiveMoneyAmountText);


            // The cast requires the initials view's background to be a GradientDrawable, or
            // construction throws ClassCastException. The tint is set once per holder, not on each
            // bind.
            final GradientDrawable circleGradient = (GradientDrawable) nameAbbrText.getBackground();
            final int circleColor = ButtonStyler.resolveThemeColor(R.attr.colorPrimary, nameAbbrText.getContext());
            circleGradient.setColor(circleColor);
        }

        /**
         * Static, so ItemClickHandler can forward a click without a holder instance.
         */
        public final static void onItemClick(ItemClickListener mListener, int position, View v) {
            try {
                mListener.onItemClick(position);
            } catch (AdapterException ignored) {
            }
        }

        /**
         * The position given here is captured in the click handler. A row bound at position 3
         * therefore reports 3 when tapped, until it is bound again.
         */
        public void bind(int position, String listItemTitle, String senderInitials, String senderName, String senderAmount, final ItemClickListener mListener) {
            // Set header view, or hide it if we are on another subsequent items using the same header
            // value
            if (listItemTitle != null) {
                containerView.setVisibility(View.VISIBLE);
                titleText.setText(listItemTitle);
                titleText.setVisibility(View.VISIBLE);
                // The divider separates date groups, so the header of row 0 has none.
                dividerView.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
            } else {
                // GONE takes the header out of layout, so rows with a repeated date sit directly
                // below the previous row.
                containerView.setVisibility(View.GONE);
            }

            // Set sender details
            nameAbbrText.setText(senderInitials);
            nameText.setText(senderName);
            amountText.setText(senderAmount);
            // A new handler is set on every bind, replacing the one left from the holder's
            // previous position when it is recycled.
            bodyLayout.setOnClickListener(new ItemClickHandler(mListener, position));
        }
    }
}
