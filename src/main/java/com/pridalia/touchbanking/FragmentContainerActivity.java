/*
 * Hosts screens as fragments inside one FrameLayout. onCreate sizes the container on tablets and
 * registers this activity and the container id with AppState. It then fills a TnSsoFragment's
 * arguments from the launching intent's extras and shows it through replaceFragment. showFragment
 * swaps content without touching the back stack. The back key is routed to
 * BaseFragment.handleBackPressed, and an ActivityResultException raised by the superclass's result
 * handling is swallowed.
 */
package com.pridalia.touchbanking;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.volley.R$1;
import com.pridalia.fsvframework.R;

public class FragmentContainerActivity extends BrandingHomeActivity {

    /**
     * Assigned in onCreate and null before it.
     */
    private FrameLayout container;

    /**
     * Replace the content of the container with fragment, without adding it to the back stack
     * @param fragment Fragment to show
     * @param containerId The id of the fragment container layout
     */
    public void showFragment(Fragment fragment, int containerId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = null;
        transaction = fragmentManager.beginTransaction();
                    // The tag is the fragment's class name, so a later instance of the same class
                    // gets the same tag.
                    transaction.replace(containerId, fragment, fragment.getClass().getName());
        transaction.commit();
    }

    /**
     * Pop the back stack to this activity's entry and replace the content with fragment
     * @param fragment Fragment to show
     * @param containerId The id of the fragment container layout
     * @param isKeepOrigTab if true, add the fragment to the back stack
     */
    public void replaceFragment(Fragment fragment, int containerId, boolean isKeepOrigTab) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // With flags 0 this pops entries above the one named after this activity's class and keeps
        // that entry; if no entry has that name, nothing is popped. The pop runs immediately,
        // before the replace below is committed.
        fragmentManager.popBackStackImmediate(this.getClass().getName(), 0);
        transaction.replace(containerId, fragment, fragment.getClass().getName());
        if (isKeepOrigTab) {
            // The entry is named after the fragment's class, not this activity, so the pop above
            // never stops at it.
            transaction.addToBackStack(fragment.getClass().getName());
        }
        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Any exception other than ActivityResultException still propagates.
            super.onActivityResult(requestCode, resultCode, data);
        } catch (ActivityResultException actE) {
            //Nothing to do
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass is not called, so the default back behaviour never runs here.
        BaseFragment.handleBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_layout);

        container = (FrameLayout)findViewById(R.id.fragment_container);

        if (getResources().getBoolean(R.bool.isTablet)) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int height = metrics.heightPixels;
            double screenWidth = metrics.widthPixels;
            // Seventy percent of the screen width, e.g. 1280 pixels gives 896.
            int width = (int) (screenWidth * 0.7);

            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = width;
            params.height = height;
            container.setLayoutParams(params);
        }

        AppState.getInstance().setActivity(this);
        AppState.getInstance().setLayoutMode(container.getId());

        TnSsoFragment fragment = new TnSsoFragment();
        Bundle arguments = new Bundle();
        // Each value is copied from an intent extra into an argument, with both keys produced by
        // helper calls; a missing extra gives a null argument.
        arguments.putString(XorStrings.getChars(333, ""), getIntent().getStringExtra(XorStrings.getChars(-75, "")));
        arguments.putString(R$1.toString("", 57), getIntent().getStringExtra(XorStrings.getChars(4, "")));
        arguments.putString(R$1.toString("", 4), getIntent().getStringExtra(R$1.toString("", 12)));
        arguments.putString(XorStrings.getChars(143, ""), getIntent().getStringExtra(R$1.toString("", 3245)));
        arguments.putString(R$1.toString("", 167), getIntent().getStringExtra(XorStrings.getChars(63, "")));
        arguments.putString(R$1.toString("", 51), getIntent().getStringExtra(R$1.toString("", -22)));
        arguments.putBoolean(XorStrings.getChars(6, ""), false);

        fragment.setArguments(arguments);
        // Passing true puts this first fragment on the back stack.
        replaceFragment(fragment, container.getId(), true);

        // commit() is asynchronous, so the fragment may not be attached when the views and toolbar
        // are set up.
        setupViews();

        setupToolbar();

    }

}
