/*
 * RecyclerView adapter that shows one row per Fee, using the list_item_immediatefund layout.
 * onCreateViewHolder and onBindViewHolder hand off to createItemViewHolder and bindItem. Binding
 * sets each row's title, subtitle and amount text. It also attaches an ItemClickListener3 that
 * holds the row position, which calls back onItemClick and then the ItemSelectionListener. The
 * item count follows the size of the fees list given to the constructor.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridalia.coremodule.ui.components.views.AmountTextField;

import java.util.List;

public class DepositOptionAdapter extends RecyclerView.Adapter {
    /**
     * The list is kept exactly as passed, so a change made to it by the caller changes
     * getItemCount and what bindItem reads.
     */
    private final List<Fee> fees;
    /**
     * May be null; onItemClick then ignores clicks.
     */
    private ItemSelectionListener listener;

    public interface ItemSelectionListener {
        void onItemSelected(int position);
    }

    public DepositOptionAdapter(List<Fee> fees, ItemSelectionListener listener) {
        this.fees = fees;
        this.listener = listener;
    }

    public final void onItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        try {
            Context context = parent.getContext();
            // attachToRoot is false because RecyclerView adds the row view itself.
            View v = LayoutInflater.from(context).inflate(R.layout.list_item_immediatefund, parent, false);
            return new ItemViewHolder(v);
        } catch (AdapterException e) {
            return null;
        }
    }

    public void bindItem(ItemViewHolder holder, int i) {
        // The position indexes straight into fees; with the getDepositOptions list, position 0 is
        // the standard fee and position 1 is the immediate fund fee.
        Fee fee = fees.get(i);
        ItemViewHolder.getTypeText(holder).setText(fee.getTitle());
        ItemViewHolder.getSpeedText(holder).setText(fee.getSubtitle());
        ItemViewHolder.getFeeText(holder).setText(fee.getAmountText());
        // A new listener is created on each bind, capturing that bind's position, so a recycled
        // row reports its current position.
        holder.itemView.setOnClickListener(new ItemClickListener3(this, i));
    }

    /**
     * Looks up the three row views once per inflated layout so that binding skips findViewById.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView speedText;
        private final TextView typeText;
        private final AmountTextField feeText;

        public ItemViewHolder(View view) {
            super(view);
            typeText = view.findViewById(R.id.Imf_DepositTypeText);
            speedText = view.findViewById(R.id.Imf_DepositSpeedText);
            feeText = view.findViewById(R.id.Imf_FeeText);
        }

        public static TextView getSpeedText(ItemViewHolder holder) {
            return holder.speedText;
        }

        public static TextView getTypeText(ItemViewHolder holder) {
            return holder.typeText;
        }

        public static AmountTextField getFeeText(ItemViewHolder holder) {
            return holder.feeText;
        }
    }

    @Override
    public int getItemCount() {
        try {
            return fees.size();
        } catch (AdapterException e){
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast holds because onCreateViewHolder only ever creates ItemViewHolder
            // instances, and viewType is ignored.
            bindItem((ItemViewHolder) holder, position);
        } catch (AdapterException e) {
            // Intentionally left blank.
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createItemViewHolder(parent, viewType);
        } catch (AdapterException e) {
            return null;
        }
    }
}
