/*
 * Hosts the sign-on screen. onCreate sets up the window and the container layout, attaches the
 * shared header and footer through the parent class, and narrows the fragment container on
 * tablets. It then registers itself with AppState and passes a new SSOFragment to showFragment,
 * which swaps it into that container. Back presses go to
 * TouchBankingFragment.hideKeyboardAndGoBack rather than the default handling.
 */
package com.pridalia.touchbanking;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.pridalia.popmoney.fragment.SSOFragment;

/**
 * <h1> SSOContainerActivity </h1>
 * <p/>
 * This is the Activity in which Sign - On is displayed.
 */
public class SSOContainerActivity extends TouchBankingActivity {

    /**
     * Loads and displays any fragment passed to this method.
     *
     * @param fragment,  the fragment to display
     * @param containerId, Id of the parent container
     */
    public void showFragment(Fragment fragment, int containerId) {
        // Each call replaces whatever fragment the container holds and tags the new one with its
        // class name, so it can be found later by that name. parseInt("0") is 0, so the
        // transaction is begun and i becomes 8, which lets the replace run before the commit. A
        // FragmentException is swallowed, and the current fragment stays in place.
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            int i;
            FragmentTransaction fragmentTransaction;
            if (Integer.parseInt("0") != 0) {
                i = 5;
                fragmentTransaction = null;
            } else {
                fragmentTransaction = fragmentManager.beginTransaction();
                i = 8;
            }
            if (i != 0) {
                fragmentTransaction.replace(containerId, fragment, fragment.getClass().getName());
            } else {
                fragmentTransaction = null;
            }
            fragmentTransaction.commit();
        } catch (FragmentException ex) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            super.onActivityResult(requestCode, resultCode, intent);
        } catch (FragmentException ex) {
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called here, so what happens to the back stack and whether
        // the Activity finishes depend on that static helper.
        TouchBankingFragment.hideKeyboardAndGoBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // parseInt("0") is 0, so the else branch runs: the window feature is requested and i
        // becomes 14. The request must come before super.onCreate and setContentView, because
        // Android rejects feature requests once content has been added.
        int parseInt = Integer.parseInt("0");
        int i8 = 1;
        String str;
        int i;
        if (parseInt != 0) {
            str = "0";
            i = 11;
        } else {
            requestWindowFeature(1);
            i = 14;
            str = "33";
        }
        int i2 = 7;
        int i3 = 0;
        int i4;
        // With i at 14, super.onCreate runs next. In TouchBankingActivity that opens the encrypted
        // preferences with whatever activity AppState holds at that moment, and this activity only
        // registers itself further down.
        if (i != 0) {
            super.onCreate(savedInstanceState);
            str = "0";
            i4 = 0;
        } else {
            i4 = i + 7;
        }
        // str is "0", so the layout is inflated and i4 becomes 2. attachHeaderAndFooter and
        // findViewById look up views in this layout, so both must come after it.
        if (Integer.parseInt(str) != 0) {
            i4 += 15;
        } else {
            setContentView(com.pridalia.fsvframework.R.layout.container_layout);
            i4 += 2;
            str = "33";
        }
        int containerId;
        if (i4 != 0) {
            attachHeaderAndFooter();
            containerId = com.pridalia.fsvframework.R.id.fragment_container;
            str = "0";
        } else {
            containerId = 1;
        }
        int parseInt1 = Integer.parseInt(str);
        SSOContainerActivity activity = null;
        FrameLayout frameLayout;
        if (parseInt1 != 0) {
            frameLayout = null;
        } else {
            frameLayout = (FrameLayout) findViewById(containerId);
        }
        // On tablets the container keeps the full display height, and its width is cut to 70% of
        // the display width, truncated to an int. For example, a 1280 x 800 display gives a
        // container 896 px wide and 800 px high.
        if (getResources().getBoolean(com.pridalia.fsvframework.R.bool.isTablet)) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            int i5;
            String str1;
            WindowManager windowManager;
            if (Integer.parseInt("0") != 0) {
                i5 = 6;
                displayMetrics = null;
                str1 = "0";
                windowManager = null;
            } else {
                windowManager = getWindowManager();
                str1 = "33";
                i5 = 2;
            }
            int i6;
            if (i5 != 0) {
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                str1 = "0";
                i6 = 0;
            } else {
                i6 = i5 + 11;
            }
            int height;
            if (Integer.parseInt(str1) != 0) {
                i6 += 13;
                height = 1;
            } else {
                height = displayMetrics.heightPixels;
                i6 += 2;
                str1 = "33";
            }
            double width;
            if (i6 != 0) {
                width = displayMetrics.widthPixels;
                str1 = "0";
            } else {
                i3 = i6 + 15;
                width = 1.0;
            }
            int i7;
            if (Integer.parseInt(str1) != 0) {
                i3 += 15;
                i7 = 1;
            } else {
                i7 = (int) (width * 0.7);
                i3 += 3;
                str1 = "33";
            }
            ViewGroup.LayoutParams layoutParams;
            if (i3 != 0) {
                layoutParams = frameLayout.getLayoutParams();
                str1 = "0";
            } else {
                layoutParams = null;
                i7 = 1;
            }
            if (Integer.parseInt(str1) != 0) {
                layoutParams = null;
            } else {
                layoutParams.width = i7;
            }
            layoutParams.height = height;
            frameLayout.setLayoutParams(layoutParams);
        }
        // parseInt("0") is 0, so this activity becomes AppState's activity and the container id
        // goes to setLayoutMode. i2 becomes 5, so the SSOFragment is created and shown in that
        // same container.
        AppState instance = AppState.getInstance();
        if (Integer.parseInt("0") == 0) {
            instance.setActivity(this);
            instance = AppState.getInstance();
            i8 = frameLayout.getId();
            i2 = 5;
        }
        SSOFragment ssoFragment;
        if (i2 != 0) {
            instance.setLayoutMode(i8);
            ssoFragment = new SSOFragment();
            activity = this;
        } else {
            ssoFragment = null;
        }
        activity.showFragment(ssoFragment, frameLayout.getId());
    }
}
