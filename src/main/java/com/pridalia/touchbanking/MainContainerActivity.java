/*
 * Hosts the bill-pay screens in a single activity. onCreate inflates the container layout, moves
 * the shared header and footer views from ScreenManager into it, wires the toolbar back arrow and
 * loads request and preference state. It then adds one fragment, chosen by a string extra on the
 * launching intent. The fragment container's id is registered with AppState and is the target of
 * every addFragment call. Each key, trackball and touch event and each user interaction goes
 * through BillPayUtils.checkSessionTimeout, and touches also fire local broadcasts.
 */
package com.pridalia.touchbanking;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.android.volley.R$1;
import com.android.volley.RequestQueue;
import com.pridalia.fsvframework.R;

import java.util.ArrayList;

import nz.co.lorvario.toolkit.ui.branding.BrandingActivity;

import org.apache.http.NameValuePair;

public class MainContainerActivity extends BrandingActivity implements BillPayUtils.ResultCallback {

    private static final String TAG = MainContainerActivity.class.getSimpleName();

    /**
     * Holds the hosted fragments. Its id is passed to AppState as the layout mode and used as the
     * target of each fragment transaction.
     */
    private FrameLayout fragmentContainer;
    /**
     * Header and footer views taken from ScreenManager. They may still belong to another parent,
     * and attachHeaderAndFooter moves them into this layout.
     */
    private View footerView = null, headerView = null;

    private ViewGroup toolbarContainer;
    private ViewGroup footerContainer;
    private RelativeLayout parentContainer;

    public ArrayList<NameValuePair> nameValuePairs;
    public RequestQueue requestQueue;

    /**
     * Preference store opened in initState. isFlagSet reads a string value from it on every touch
     * down.
     */
    public EncryptedPreferences progressDialog;

    /**
     * Runs in onCreate after the layout and toolbar are set up but before this activity calls
     * AppState.setActivity(this), so EncryptedPreferences receives the activity AppState returns
     * before this one registers. The request queue comes from VolleyManager using the application
     * context.
     */
    private void initState() {
        nameValuePairs = new ArrayList<>();

        nameValuePairs.clear();
        requestQueue = VolleyManager.getInstance(this.getApplicationContext()).getRequestQueue();

        progressDialog = EncryptedPreferences.getInstance(AppState.getInstance().getActivity(),
                XorStrings.getChars(5, ""), R$1.toString("", 58), true);
    }

    /**
     * Returns false when BillPayUtils.isBlank reports the stored value blank. Otherwise
     * Boolean.parseBoolean gives true only for "true" in any letter case, so "yes" or "1" also
     * give false.
     */
    private boolean isFlagSet() {
        EncryptedPreferences ssoPref = progressDialog;
        String ssoFlagStr = ssoPref.getValue(XorStrings.getChars(-107, ""));

        boolean isSSOFlag = false;
        if (!BillPayUtils.isBlank(ssoFlagStr))
            isSSOFlag = Boolean.parseBoolean(ssoFlagStr);

        return isSSOFlag;
    }

    /**
     * The navigation arrow calls onBackPressed, so the toolbar arrow and the device back button
     * both go through the same override.
     */
    public void setupToolbar() {
        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setNavigationIcon(R.drawable.chevron);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        onBackPressed();
                    } catch (ActivityException ex) {
                    }
                }
            });
        } catch (ActivityException ex) {
        }

    }

    /**
     * Called from onCreate and onRestart, so the header and footer views held by ScreenManager are
     * pulled into this activity's layout each time it is created or restarted.
     */
    public void attachHeaderAndFooter() {

        ScreenManager manager = ScreenManager.getInstance(this);
            headerView = manager.getTopContainer();
            footerView = manager.getBottomContainer();

            parentContainer = (RelativeLayout) findViewById(R.id.parentContainer);

            if (headerView != null) {
                toolbarContainer = (ViewGroup) findViewById(R.id.mainToolbar);

                // A view can have only one parent, and addView throws IllegalStateException for a
                // child that still has one. That is why both the container and the header are
                // detached before they are re-added.
                if (toolbarContainer != null && toolbarContainer.getParent() != null)
                    ((ViewGroup) toolbarContainer.getParent()).removeView(toolbarContainer);

                if (headerView != null && headerView.getParent() != null) {
                    ViewGroup parent = (ViewGroup) headerView.getParent();
                    parent.removeView(headerView);
                }

                toolbarContainer.removeAllViews();
                toolbarContainer.addView(headerView);

                // Re-adding the container puts it last among parentContainer's children, so it is
                // drawn above the siblings added before it.
                if (parentContainer != null)
                    parentContainer.addView(toolbarContainer);

            }

            // The footer goes through the same detach, empty, insert and re-attach steps as the
            // header.
            if (footerView != null) {
                footerContainer = (ViewGroup) findViewById(R.id.footer);

                if (footerContainer != null && footerContainer.getParent() != null)
                    ((ViewGroup) footerContainer.getParent()).removeView(footerContainer);

                if (footerView != null && footerView.getParent() != null) {
                    ViewGroup parent = (ViewGroup) footerView.getParent();
                    parent.removeView(footerView);
                }

                footerContainer.removeAllViews();
                footerContainer.addView(footerView);

                if (parentContainer != null)
                    parentContainer.addView(footerContainer);

            }

    }

    @Override
    public void onRestart() {
        try {
            super.onRestart();

            attachHeaderAndFooter();
        } catch (ActivityException ex) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // The layout must be set before attachHeaderAndFooter and setupToolbar, because both
            // look up views in it.
            setContentView(R.layout.bp_container_layout);
            attachHeaderAndFooter();

            setupToolbar();

            initState();

            fragmentContainer = (FrameLayout) findViewById(R.id.fragment_container);

            boolean isTablet = getResources().getBoolean(R.bool.isTablet); // returns true for tablets

            // On tablets the container is resized to 70% of the screen width and the full screen
            // height in pixels. For example, a 1000 px wide screen gives (int)(1000 * 0.7) = 700
            // px.
            if (isTablet) {
                DisplayMetrics displaymetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                int height = displaymetrics.heightPixels;
                int width = (int) (displaymetrics.widthPixels * 0.7);

                ViewGroup.LayoutParams frameParams = fragmentContainer.getLayoutParams();
                frameParams.width = width;
                frameParams.height = height;

                fragmentContainer.setLayoutParams(frameParams);
            }

            // Registers this activity and the container id with AppState before any fragment is
            // added.
            AppState.getInstance().setActivity(this);
            AppState.getInstance().setLayoutMode(fragmentContainer.getId());

            Intent intent = getIntent();
            // fragment_class selects the starting fragment. A null, blank or unmatched value falls
            // through to the final else branch.
            String fragment_class = intent.getStringExtra(XorStrings.getChars(6, ""));

            String account_id = getIntent().getStringExtra(R$1.toString("", 713));

            // ScreenManager is marked ready before the first fragment is added.
            ScreenManager.getInstance(this).setReady(true);

            if (!BillPayUtils.isBlank(fragment_class) && fragment_class.equals(R$1.toString("", 1247))) {
                addFragment(new BillpayLandingFragment(), fragmentContainer.getId());
            } else if (!BillPayUtils.isBlank(fragment_class) && fragment_class.equals(R$1.toString("", 63))) {
                addFragment(new BillCaptureFragment(), fragmentContainer.getId());
            } else if (!BillPayUtils.isBlank(fragment_class) && fragment_class.equals(XorStrings.getChars(3, ""))) {
                addFragment(new BillPayFragment(), fragmentContainer.getId());
            } else if (!BillPayUtils.isBlank(fragment_class)
                    && fragment_class.equals(R$1.toString("", 238))) {
                addFragment(new AccountFragment2(), fragmentContainer.getId());
            } else if (!BillPayUtils.isBlank(fragment_class)
                    && fragment_class.equals(R$1.toString("", 79))) {
                // Unlike the other branches, this one also passes the matched fragment_class
                // string to the fragment as an argument.
                AccountsFragment2 fragment = new AccountsFragment2();
                Bundle args = new Bundle();
                args.putString(R$1.toString("", 1221), fragment_class);

                fragment.setArguments(args);

                addFragment(fragment, fragmentContainer.getId());
            } else if (!BillPayUtils.isBlank(fragment_class) && fragment_class.equals(XorStrings.getChars(-39, ""))) {
                addFragment( new BillpayHistoryFragment(), fragmentContainer.getId());
            } else {
                // Default screen: the fragment from BillpayFragment2.getAffiliationDisclosure
                // receives the account id extra plus a second intent extra. The second one is
                // stored under the same key expression used above to read fragment_class.
                BillpayFragment2 fragment = BillpayFragment2.getAffiliationDisclosure();

                Bundle args = new Bundle();
                args.putString(R$1.toString("", 2109), account_id);

                String bldSsoUrl = getIntent().getStringExtra(XorStrings.getChars(4, ""));

                args.putString(XorStrings.getChars(6, ""), bldSsoUrl);

                fragment.setArguments(args);

                addFragment(fragment, fragmentContainer.getId());
            }
        } catch (ActivityException ex) {
        }
    }

    /**
     * Uses add rather than replace, so earlier fragments stay in the container beneath the new
     * one. The class name serves as both the tag and the back-stack name, and commit only
     * schedules the transaction to run later on the main thread.
     */
    public void addFragment(Fragment fragment, int navId) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.add(navId, fragment, fragment.getClass().getName());

        fragmentTransaction.addToBackStack(fragment.getClass().getName());

        fragmentTransaction.commit();

    }

    @Override
    public void onSuccess(boolean bResult) {

    }

    @Override
    public void onFailure(boolean bResult) {
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception ex) {
        }
    }

    /**
     * super is not called, so the default back handling does not run here.
     * TouchBankingFragment.hideKeyboardAndGoBack alone decides what back does.
     */
    @Override
    public void onBackPressed() {
        TouchBankingFragment.hideKeyboardAndGoBack();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } catch (ActivityException ex) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
        } catch (ActivityException ex) {
        }
    }

    /**
     * Each user interaction, key event and trackball event checks the session timeout. If an
     * ActivityException is thrown, the key and trackball handlers return false without dispatching
     * the event.
     */
    @Override
    public void onUserInteraction() {
        try {
            super.onUserInteraction();

            BillPayUtils.checkSessionTimeout(this, null);
        } catch (ActivityException ex) {
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            BillPayUtils.checkSessionTimeout(this, null);
            return super.dispatchKeyEvent(event);
        } catch (ActivityException ex) {
            return false;
        }
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent ev) {
        try {
            BillPayUtils.checkSessionTimeout(MainContainerActivity.this, null);
            return super.dispatchTrackballEvent(ev);
        } catch (ActivityException ex) {
            return false;
        }
    }

    /**
     * Only ACTION_DOWN triggers the SessionTimer3 broadcast, and only when isFlagSet is true. The
     * timeout check and the local broadcast below run for every touch event, including moves,
     * before normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFlagSet())
                SessionTimer3.sendSessionBroadcast(this);
        }

        BillPayUtils.checkSessionTimeout(MainContainerActivity.this, null);

        Intent in = new Intent();
        // The intent carries only an action, with no extras or data.
        in.setAction(R$1.toString("", 37));
        LocalBroadcastManager.getInstance(this).sendBroadcast(in);

        return super.dispatchTouchEvent(event);
    }

}
