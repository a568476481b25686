/*
 * Supplies a four-page carousel to a ViewPager. Each page is inflated from one of four fixed
 * layouts chosen by position, and the inflated view itself serves as the page object. The adapter
 * adds each page to the container and removes it again.
 */
package com.pridalia.touchbanking;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridalia.fsvframework.R;

public class CarouselPagerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
        // Must match the four layout cases in instantiateItem, because positions 0 to 3 are the
        // only ones with a layout.
        return 4;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view as the key object, so checking identity is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater inflater = (LayoutInflater) container.getContext()
                .getSystemService(XorStrings.getChars(-11, ""));

        View layout = null;

        switch (position) {
            case 0:
                layout = inflater.inflate(R.layout.bp_ebillactivation_carousel1, null);
                break;
            case 1:
                layout = inflater.inflate(R.layout.bp_ebillactivation_carousel2, null);
                break;

            case 2:
                layout = inflater.inflate(R.layout.bp_ebillactivation_carousel3, null);
                break;
            case 3:
                layout = inflater.inflate(R.layout.bp_ebillactivation_carousel4, null);
                break;
            default:
                layout = inflater.inflate(0, null);
                break;
        }

        // The pager expects the adapter to add the page itself. Index 0 places it before any
        // existing children.
        container.addView(layout, 0);

        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        try {
            container.removeView((View) view);
        } catch (CarouselException carouselException) {

        }
    }

    @Override
    public Parcelable saveState() {
        // Returning null means no adapter state is saved, so pages are rebuilt from their position
        // alone.
        return null;
    }

}
