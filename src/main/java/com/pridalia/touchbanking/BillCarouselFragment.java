/*
 * Shows a carousel screen from a single layout that is inflated once, and rebinds its views each
 * time the fragment builds its view. onCreateView fills the view fields through
 * getAffiliationDisclosure and only then calls applyTabletLayout, because the pager setup reads
 * the pager and dot fields. Both the OK button and the back press pop the back stack of the shared
 * static currentActivity before handing off to the base class. onResume then sets the toolbar
 * title on the same rootView.
 */
package com.pridalia.touchbanking;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomImageView;

/**
 * Shows a pager with four page dots and an OK button. The dot of the
 * selected page is highlighted; the page change listener is attached with
 * addOnPageChangeListener on API 23 and above, and with
 * setOnPageChangeListener below.
 */
public class BillCarouselFragment extends BaseFragment2 implements View.OnClickListener {

    /**
     * Kept across onCreateView calls so the layout is inflated only once; the fields below are
     * looked up again from it on every call.
     */
    private View rootView;
    private ViewPager pager;
    private PridaliaCustomImageView dot1;
    private PridaliaCustomImageView dot2;
    private PridaliaCustomImageView dot3;
    private PridaliaCustomImageView dot4;
    private PridaliaCustomButton okButton;

    /**
     * Looks up the pager, the page dots and the OK button, and makes this
     * fragment the OK button's click listener.
     */
    private void getAffiliationDisclosure() {
        // Each cast assumes the view with that id in bp_carousel has that type; any other type
        // throws ClassCastException here.
        pager = (ViewPager) rootView.findViewById(com.pridalia.fsvframework.R.id.carouselPager);
        dot1 = (PridaliaCustomImageView) rootView.findViewById(com.pridalia.fsvframework.R.id.dot1);
        dot2 = (PridaliaCustomImageView) rootView.findViewById(com.pridalia.fsvframework.R.id.dot2);
        dot3 = (PridaliaCustomImageView) rootView.findViewById(com.pridalia.fsvframework.R.id.dot3);
        dot4 = (PridaliaCustomImageView) rootView.findViewById(com.pridalia.fsvframework.R.id.dot4);

        okButton = (PridaliaCustomButton) rootView.findViewById(com.pridalia.fsvframework.R.id.primaryButton);

        ViewHelper.resetButton(okButton);
        okButton.setText(getString(com.pridalia.fsvframework.R.string.Common_btnOK));
        // onClick compares the clicked view with okButton by reference, so the listener must go on
        // the same instance stored in the field.
        okButton.setOnClickListener(this);
    }

    /**
     * Sets up the pager with its adapter and a page change listener that
     * highlights the dot of the selected page.
     */
    private void applyTabletLayout() {
        // A new adapter is made each time the pager is set up. The page is set to 0 before any
        // listener is attached, so this call does not go through the dot listener below, and the
        // first dot shows whatever the layout gives it.
        CarouselPagerAdapter adapter = new CarouselPagerAdapter();
        pager.setBackgroundColor(Color.WHITE);
        pager.setAdapter(adapter);
        pager.setCurrentItem(0);
        // Splits on API 23 (M): the newer branch clears earlier listeners and then adds one, and
        // the older branch relies on setOnPageChangeListener replacing the single listener. Either
        // way, a repeated onCreateView leaves only one active listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pager.clearOnPageChangeListeners();
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageScrollStateChanged(int state) { }
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) { }
                // Highlights only the dot that matches the page and greys the other three. For
                // example, position 2 makes dot3 orange_round and dots 1, 2 and 4 litegrey_round.
                // A position outside 0 to 3 matches no branch and leaves all dots unchanged.
                public void onPageSelected(int position) {
                    if (position == 0) {
                        dot1.setImageResource(com.pridalia.fsvframework.R.drawable.orange_round);
                        dot2.setImageResource(com.pridalia.fsvframework.R.drawable.litegrey_round);
                        dot3.setImageResource(com.pridalia.fsvframework.R.drawable.litegrey_round);
                        dot4.setImageResource(com.pridalia.fsvframework.R.drawable.litegrey_round);
                    } else if (position == 1) {
                        dot1.setImageResource(com.pridalia.fsvframework.R.drawable.litegrey_round);
                        dot2.setImageResource(com.pridalia.fsvframework.R.drawable.orange_round);
                        dot3.setImageResource(com.pridalia.fsvframework.R.drawable.litegrey_round);
                        dot4.setImageResource(com.pridalia.fsvframework.R.drawable.litegrey_round);
                    } else if (position == 2) {
                        dot1.setImageResource(com.pridalia.fsvframework.R.drawable.litegrey_round);
                        dot2.setImageResource(com.pridalia.fsvframework.R.drawable.litegrey_round);
                        dot3.setImageResource(com.pridalia.fsvframework.R.drawable.orange_round);
                        dot4.setImageResource(com.pridalia.fsvframework.R.drawable.litegrey_round);
                    } else if (position == 3) {
                        dot1.setImageResource(com.pridalia.fsvframework.R.drawable.litegrey_round);
                        dot2.setImageResource(com.pridalia.fsvframework.R.drawable.litegrey_round);
                        dot3.setImageResource(com.pridalia.fsvframework.R.drawable.litegrey_round);
                        dot4.setImageResource(com.pridalia.fsvframework.R.drawable.orange_round);
                    }
                }
            });
        } else {
            // Same position-to-dot mapping as the API 23 branch, kept in step by hand.
            pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageScrollStateChanged(int state) { }
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) { }
                public void onPageSelected(int position) {
                    if (position == 0) {
                        dot1.setImageResource(com.pridalia.fsvframework.R.drawable.orange_round);
                        dot2.setImageResource(com.pridalia.fsvframework.R.drawable.litegrey_round);
                        dot3.setImageResource(com.pridalia.fsvframework.R.drawable.litegrey_round);
                        dot4.setImageResource(com.pridalia.fsvframework.R.drawable.litegrey_round);
                    } else if (position == 1) {
                        dot1.setImageResource(com.pridalia.fsvframework.R.drawable.litegrey_round);
                        dot2.setImageResource(com.pridalia.fsvframework.R.drawable.orange_round);
                        dot3.setImageResource(com.pridalia.fsvframework.R.drawable.litegrey_round);
                        dot4.setImageResource(com.pridalia.fsvframework.R.drawable.litegrey_round);
                    } else if (position == 2) {
                        dot1.setImageResource(com.pridalia.fsvframework.R.drawable.litegrey_round);
                        dot2.setImageResource(com.pridalia.fsvframework.R.drawable.litegrey_round);
                        dot3.setImageResource(com.pridalia.fsvframework.R.drawable.orange_round);
                        dot4.setImageResource(com.pridalia.fsvframework.R.drawable.litegrey_round);
                    } else if (position == 3) {
                        dot1.setImageResource(com.pridalia.fsvframework.R.drawable.litegrey_round);
                        dot2.setImageResource(com.pridalia.fsvframework.R.drawable.litegrey_round);
                        dot3.setImageResource(com.pridalia.fsvframework.R.drawable.litegrey_round);
                        dot4.setImageResource(com.pridalia.fsvframework.R.drawable.orange_round);
                    }
                }
            });
        }
    }

    @Override
    public void onBackPress() {
        try {
            // The pop goes through the shared static activity rather than this fragment's own
            // manager, and it runs before the base handler. A BackNavigationException from either
            // call is swallowed, so the back press then ends without further action.
            BaseFragment2.currentActivity.getSupportFragmentManager().popBackStack();
            super.onBackPress();
        } catch (BackNavigationException e) {
            // ignored
        }
    }

    public void onClick(View v)  {
        // Reached only through the listener set in getAffiliationDisclosure; pressing OK behaves
        // exactly like the back key.
        if (v == okButton) {
            onBackPress();
        }
    }

    /**
     * Inflates the root view once and reuses it on later calls.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent and returned for the framework to attach; a later
        // call returns the same view object.
        if (rootView == null) {
            rootView = inflater.inflate(com.pridalia.fsvframework.R.layout.bp_carousel, null);
        }
        // Runs on every call, including when rootView is reused, so the fields and the pager
        // listener are bound again each time.
        getAffiliationDisclosure();
        applyTabletLayout();
        return rootView;
    }

    /**
     * Refocuses the screen and sets up the toolbar with its title.
     */
    @Override
    public void onResume() {
        // setupToolbar reads rootView, which onCreateView has already set because onResume comes
        // after it in the fragment lifecycle.
        super.onResume();
        refocus();
        setupToolbar(rootView,
                getString(com.pridalia.fsvframework.R.string.activateEbill_noActiveBills_title));
    }
}
