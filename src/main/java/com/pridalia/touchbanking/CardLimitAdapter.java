/*
 * Lists merchant categories, one row each, with the category label and an on or off text. The
 * CardSettings listener decides that text by its code through isMerchantTypeEnabled. A single
 * enabled flag governs every row at once, read by both isEnabled and getView. Every setter calls
 * notifyDataSetChanged so that visible rows redraw with the new flag or listener. The listener
 * must be set before rows are drawn, because getView calls it without a null check.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pridalia.cardcontrols.R;

import java.util.List;

/**
 * Shows each merchant category with an on or off status taken from the CardSettings listener.
 */
public class CardLimitAdapter extends ArrayAdapter<MerchantCategory> {
    /**
     * Starts true, so rows can be clicked until disable is called.
     */
    private boolean enabled = true;
    private CardSettings listener;

    public CardLimitAdapter(Context context, int resource, List<MerchantCategory> objects,
                            CardSettings listener) {
        super(context, resource, objects);
        this.listener = listener;
    }

    public void disable() {
        try{enabled = false;
            notifyDataSetChanged();}catch(AdapterGuardException e){}
    }

    public void setListener(CardSettings listener) {
        try{this.listener = listener;
        notifyDataSetChanged();}catch(AdapterGuardException e){}
    }

    public void enable() {
        try{enabled = true;
            notifyDataSetChanged();}catch(AdapterGuardException e){}
    }

    @Override
    public boolean isEnabled(int position) {
        // Ignores position, so disable and enable switch every row together.
        return enabled;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Determine merchant category
        MerchantCategory category = getItem(position);

        // A recycled row is reused as it is; only a null convertView is inflated fresh.
        if(null == convertView) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(StringDecoder.getChars(46, "bni~ggK|xqtxn~n"));
            convertView = inflater.inflate(R.layout.card_control_merchant_limit_item, parent, false);
        }

        TextView tvPrimary = (TextView) convertView.findViewById(R.id.limit_primary_text);
        TextView tvStatus = (TextView) convertView.findViewById(R.id.limit_status_text);

        tvPrimary.setText(category.getDisplayLabel());
        // The listener is asked on each draw, so a changed merchant setting shows only after the
        // list redraws, for example after setListener.
        tvStatus.setText(getContext().getString((listener.isMerchantTypeEnabled(category.getCode()))?
                R.string.cardControls_on : R.string.cardControls_off));

        convertView.setEnabled(enabled);
        return convertView;
    }
}
