/*
 * Pager adapter for a fixed intro of three pages. Each page is inflated from its own layout on
 * demand, added at index 0 of the container, and returned as the page key itself. isViewFromObject
 * therefore compares by identity, and destroyItem removes that same view. saveState returns null,
 * so nothing is stored for restoring.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class IntroPagerAdapter extends PagerAdapter{
    @Override
    public void destroyItem(final ViewGroup viewGroup, final int n, final Object o) {
        try {
            viewGroup.removeView((View)o);
        }
        catch (TouchBankingException4 ex) {}
    }
    
    @Override
    public int getCount() {
        // The count of 3 matches the three layout cases in instantiateItem, so the pager asks only
        // for positions 0 to 2.
        return 3;
    }
    
    @Override
    public Object instantiateItem(final ViewGroup viewGroup, final int n) {
        try{
            final Context context = viewGroup.getContext();
            // The inflater is fetched through a system-service name produced by
            // XorStrings.getChars and cast to LayoutInflater. A TouchBankingException4 anywhere in
            // this method makes it return null.
            final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(XorStrings.getChars(52, "xtoxmmErr{r~4$0"));
            final int layoutId;
            switch (n) {
                case 0:
                    layoutId = com.pridalia.fsvframework.R.layout.bp_billstore_intro;
                    break;
                case 1:
                    layoutId = com.pridalia.fsvframework.R.layout.bp_billstore_intro_second;
                    break;
                case 2:
                    layoutId = com.pridalia.fsvframework.R.layout.bp_billstore_intro_third;
                    break;
                // Any position outside 0 to 2 falls back to layout id 0.
                default:
                    layoutId = 0;
                    break;
            }
            final View view = layoutInflater.inflate(layoutId, null);
            viewGroup.addView(view, 0);
            return view;
        }
        catch (TouchBankingException4 ex) {
            return null;
        }
    }
    
    @Override
    public boolean isViewFromObject(final View view, final Object o) {
        return view == o;
    }
    
    @Override
    public Parcelable saveState() {
        return null;
    }
}
