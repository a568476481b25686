/*
 * Shows a list of strings as rows of text, each with a tinted image. Row views are reused through
 * a ViewHolder stored as each row's tag. getView inflates and tints a row only when no recycled
 * view is passed in, then always sets the text for that position. getCount reads the list kept by
 * this adapter, the same one handed to ArrayAdapter.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;

import com.pridalia.common.customwidgets.PridaliaCustomImageView;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.fsvframework.R;

import java.util.List;

public class PhoneListAdapter extends ArrayAdapter<String> implements Filterable
{

    private Activity activity;
    /**
     * Same list given to the superclass; its size bounds the positions getView is asked for.
     */
    private List<String> items = null;

    /**
     * Caches a row's text and image views so recycled rows skip findViewById; the accessors are
     * static and take the holder as first argument.
     */
    static class ViewHolder
    {
        private PridaliaCustomTextview textView;
        private PridaliaCustomImageView imageView;
        public ViewHolder(){
        }
        public static PridaliaCustomImageView getImageView(ViewHolder strt) {
            return strt.imageView;
        }
        /**
         * Setters return the value just assigned.
         */
        public static PridaliaCustomImageView setImageView(ViewHolder strt,PridaliaCustomImageView imageView) {
            try {
                return strt.imageView = imageView;
            }catch (ActionException0 ex){return null;}

        }
        public static PridaliaCustomTextview setTextView(ViewHolder strt,PridaliaCustomTextview textView) {
            try {
                return strt.textView = textView;
            }catch (ActionException0 ex){return null;}

        }
        public static PridaliaCustomTextview getTextView(ViewHolder strt) {

            return strt.textView;
        }

    }

    /**
     * textViewResourceId goes only to the superclass; rows are built from a fixed layout in
     * getView.
     */
    public PhoneListAdapter(Activity context, int textViewResourceId, List<String> items)
    {

        super(context, textViewResourceId, items);
        this.activity = context;
        this.items = items;
    }

    @Override
    public int getCount()
    {
        try {
            return this.items.size();
        }catch(ActionException0 ex){return 0;}
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {

        View v = convertView;
        final ViewHolder holder;

        // A null convertView means there is no recycled row: inflate, look up both views once,
        // tint the image and attach the holder as the tag.
        if (v == null)
        {
            v = LayoutInflater.from(getContext()).inflate(R.layout.bp_otp_phone_list,null);
            holder = new ViewHolder();
            ViewHolder.setTextView(holder, (PridaliaCustomTextview) v.findViewById(R.id.phoneText));
            ViewHolder.setImageView(holder, (PridaliaCustomImageView)v.findViewById(R.id.imgViewNext));
            // API 23 and later use the theme-aware colour lookup; older versions use the overload
            // without a theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ViewHolder.getImageView(holder)
                        .applyTint(this.activity.getResources().getColorStateList(R.color.list_view_image, this.activity.getTheme()));
            } else {
                ViewHolder.getImageView(holder)
                        .applyTint(this.activity.getResources().getColorStateList(R.color.list_view_image));
            }
            v.setTag(holder);
        }
        else
        {
            // Recycled rows already carry a holder from the inflate branch, so the tag is cast
            // back instead of searching the views again.
            holder = (ViewHolder) v.getTag();
        }

        // Runs for new and recycled rows alike, so a reused row never keeps stale text.
        ViewHolder.getTextView(holder).setText(this.items.get(position));

        return v;

    }

}
