package com.pridalia.touchbanking;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.R$1;
import com.pridalia.cardcontrols.R;

/**
 * Base pager adapter that reports page selections to a listener.
 * <p>
 * It also computes, from the screen metrics, the page offset for card item pages in the pager.
 */
public abstract class BasePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    /**
     * TAG is assigned only here; Java requires a static final to be definitely assigned, so this
     * handler must rethrow rather than swallow.
     */
    private static final String TAG;
    static {
        try{
            TAG = BasePagerAdapter.class.getSimpleName();
        }catch(PagerGuardException e){throw(e);}
    }
    /**
     * Starts at 0 and changes only in onPageSelected, before the listener is notified.
     */
    public int currentPage = 0;

    public interface PageSelectListener {
        public void onPageSelected(int position);
    }

    public PageSelectListener pageSelectListener;

    public void setPageSelectListener(PageSelectListener listener) {
        try{
            this.pageSelectListener = listener;
        }catch(PagerGuardException e){}
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the page view itself, as returned by instantiateItem.
        return view == object;
    }

    /**
     * Must return a new view with no parent, because instantiateItem adds it straight into the
     * container.
     */
    public abstract View createPage(int position);

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try{
            // The key object is the view added in instantiateItem, so this cast holds.
            container.removeView((View) object);
        }catch(PagerGuardException e){}
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop every page on notifyDataSetChanged and rebuild it
        // through createPage.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try{
            View v = createPage(position);
            container.addView(v);
            return v;
        }catch(PagerGuardException e){return null;}
    }

    /**
     * Computes the page offset in pixels, so that the side margins stay balanced
     * while the last card is still hidden.
     */
    public int computePageOffset(Activity activity) {
        // Read screen metrics to determine how much screen we have (in pixels)
        DisplayMetrics metrics = new DisplayMetrics();
        // For example, width 1080 px, card 900 px and margin 48 px give 1080 - 900 - 48 = 132, so
        // the result is -132.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Describe the measurements; the text is built but not used
        StringBuilder builder = new StringBuilder();
        builder.append(R$1.toString("xo\u007fkj~1ezpa~*", 13 * 23));
        builder.append(metrics.widthPixels);
        builder.append(StringDecoder.getChars(1763, "od-#./!>v"));
        builder.append(metrics.heightPixels);
        builder.append(R$1.toString("yv3=7)2($c", 51 * 55));
        builder.append(metrics.densityDpi);
        builder.toString();

        // Calculate the difference between the screen width and a card width
        float remainingWidth = metrics.widthPixels - activity.getResources().getDimension(R.dimen.carousel_card_width);

        // Remove one more set of side margins, so the entire last card is hidden
        remainingWidth -= activity.getResources().getDimension(R.dimen.common_margin_xlarge);

        // "Push" the first page rightward, in order to balance space on right side
        // So we get nice side margins on both left and right -- while last card is still hidden
        return (int) (-remainingWidth);
    }

    /**
     * Records the selected page and notifies the select listener.
     */
    @Override
    public void onPageSelected(int position) {
        try{
            currentPage = position;

            // A listener must be set before the first selection; with none set, this call throws.
            pageSelectListener.onPageSelected(position);
        }catch(PagerGuardException e){}
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
