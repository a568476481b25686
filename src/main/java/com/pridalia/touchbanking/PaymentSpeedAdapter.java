/*
 * Lists PaymentSpeed options in a RecyclerView and publishes the one a user picks to a
 * PublishSubject. onCreateViewHolder inflates a row and caches its subviews in
 * PaymentSpeedViewHolder. onBindViewHolder then fills the row through bindSpeed with the speed's
 * name, its fee or a free label, and its expected delivery date. bindSpeed also attaches an
 * ItemClickListener2 built from this adapter and the speed. onSpeedClicked pushes a speed onto the
 * click stream given to the constructor.
 */
package com.pridalia.touchbanking;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridalia.popmoney.R;

import java.util.Date;
import java.util.List;

import nz.co.lorvario.toolkit.core.TextUtils;

import rx.subjects.PublishSubject;

public class PaymentSpeedAdapter extends RecyclerView.Adapter<PaymentSpeedAdapter.PaymentSpeedViewHolder> {
    private List<PaymentSpeed> speeds;
    private PublishSubject<PaymentSpeed> speedClicks;

    /**
     * Keeps references to the given list and subject; getItemCount and bindSpeed read this list.
     */
    public PaymentSpeedAdapter(List<PaymentSpeed> speeds, PublishSubject<PaymentSpeed> clickStream)
    {
        this.speeds = speeds;
        speedClicks = clickStream;
    }

    @Override
    public PaymentSpeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return inflateViewHolder(parent, viewType);
        } catch (PaymentSpeedAdapterException e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(PaymentSpeedViewHolder holder, int position) {
        try {
            bindSpeed(holder, position);
        } catch (PaymentSpeedAdapterException e) {
        }
    }

    @Override
    public int getItemCount() {
        try {
            return speeds.size();
        } catch (PaymentSpeedAdapterException e) {
            return 0;
        }
    }

    /**
     * Fills one row from speeds.get(position), recycled rows included, so every view state it
     * touches is set on each path.
     */
    public void bindSpeed(PaymentSpeedViewHolder holder, int position) {
        try {
            // bind the speed details
            PaymentSpeed speed = speeds.get(position);
            PaymentSpeedViewHolder.getLabel(holder).setText(speed.getPaymentSpeed());
            // Only a fee of exactly zero shows the free label; any other amount, however small, is
            // formatted by CurrencyFormatter2.
            if (speed.getExpectedDeliveryFee().getAmount() == 0D) {
                PaymentSpeedViewHolder.getCost(holder).setText(R.string.popmoney_lblFree);
            } else {
                PaymentSpeedViewHolder.getCost(holder).setText(CurrencyFormatter2.formatAmount(speed.getExpectedDeliveryFee().getAmount()));
            }

            Date edd = speed.getExpectedDeliveryDateUtc();

            // The shown date is the UTC delivery date, adjusted by the display-date value through
            // DateFormatter; buildPayment stores the same computation as the reference id.
            String pDate = DateFormatter.formatDate(DateFormatter.applyDeliveryOffset(edd, speed.getExpectedDeliveryDisplayDate()));
            // An empty formatted date hides the date caption and shows the no-expected-date text
            // instead; both branches set the caption's visibility, so a recycled row never keeps
            // an earlier state.
            if (!TextUtils.isEmpty(pDate)) {
                PaymentSpeedViewHolder.getDateLabel(holder).setVisibility(View.VISIBLE);
                PaymentSpeedViewHolder.getDate(holder).setText(pDate);
            } else {
                PaymentSpeedViewHolder.getDateLabel(holder).setVisibility(View.GONE);
                PaymentSpeedViewHolder.getDate(holder).setText(holder.itemView.getContext().getString(R.string.popmoney_lblNoEDD));
            }

            // bind click listener
            ItemClickListener2 clickListener = new ItemClickListener2(this, speed);
            // A new listener on each bind holds this adapter and the bound speed, so a recycled
            // row carries the speed it now shows.
            PaymentSpeedViewHolder.getLayout(holder).setOnClickListener(clickListener);
        } catch (PaymentSpeedAdapterException e) {
        }
    }

    /**
     * Emits the given speed to every subscriber of the click subject.
     */
    public final void onSpeedClicked(PaymentSpeed speed, View listItem) {
        try {
            // publish each click event to the speed click stream
            speedClicks.onNext(speed);
        } catch (PaymentSpeedAdapterException e) {
        }
    }

    /**
     * Inflates one row with attachToRoot false, leaving RecyclerView to attach the row itself.
     */
    public PaymentSpeedViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // inflate the payment speed view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View contactView = inflater.inflate(R.layout.list_item_payment_speed, parent, false);

        // create holder
        return new PaymentSpeedViewHolder(contactView);
    }

    /**
     * Caches the row's subviews, found once at creation; the static getters give the outer adapter
     * access to these private fields.
     */
    static class PaymentSpeedViewHolder extends RecyclerView.ViewHolder {
        private ViewGroup layout;
        private TextView label;
        private TextView cost;
        private TextView date;
        private TextView dateLabel;

        public PaymentSpeedViewHolder(View view) {
            super(view);

            // locate subviews
            layout = (ViewGroup) view.findViewById(R.id.PaymentSpeedLayout);
            label = (TextView) view.findViewById(R.id.PaymentSpeedLabel);
            cost = (TextView) view.findViewById(R.id.PaymentSpeedCost);
            date = (TextView) view.findViewById(R.id.PaymentSpeedDate);
            dateLabel = (TextView) view.findViewById(R.id.PaymentSpeedDateLabel);
        }

        public static TextView getLabel(PaymentSpeedViewHolder _trampoline) {
            return _trampoline.label;
        }

        public static TextView getCost(PaymentSpeedViewHolder _trampoline) {
            return _trampoline.cost;
        }

        public static TextView getDateLabel(PaymentSpeedViewHolder _trampoline) {
            return _trampoline.dateLabel;
        }

        public static TextView getDate(PaymentSpeedViewHolder _trampoline) {
            return _trampoline.date;
        }

        public static ViewGroup getLayout(PaymentSpeedViewHolder _trampoline) {
            return _trampoline.layout;
        }

    }
}
