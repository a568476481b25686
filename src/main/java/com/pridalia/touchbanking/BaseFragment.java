package com.pridalia.touchbanking;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.pridalia.common.dto.TnSsoData;
import com.pridalia.fsvframework.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * BaseFragment2 as the account-linking, transfer and alert screens use it: shared state kept
 * statically, the preferences and views under the names those screens read, header and toolbar
 * helpers, and an optional tracking event sent on start.
 */
public class BaseFragment extends BaseFragment2 {

    /** Callbacks a screen may answer; each does nothing unless the screen overrides it. */
    public interface BaseCallback {
        default void onResult(Bundle bundle) {
        }

        default void showPreviousScreen(Bundle args) {
        }
    }

    public interface Callback extends BaseCallback {
    }

    public static Context appContext;
    public static FragmentActivity hostActivity;
    /** Result handed back to the previous screen when the user goes back. */
    public static Bundle backPressResult;
    /** Message to show on the next screen. */
    public static String pendingMessage;
    public static TnSsoData sessionSsoData;

    public Map<String, String> params = new HashMap<>();
    public Map<String, String> localizedStrings = new HashMap<>();
    public EncryptedPreferences preferences;
    public Object serviceCall;
    public Dialog progressDialog;
    public View container;
    public String errorText;
    public String announcementText;
    public boolean isVisibleToUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceLocator.getKernel().injectMembers(this);
        hostActivity = ActivityProvider.getInstance().getActivity();
        if (hostActivity != null) {
            appContext = hostActivity;
        }
        preferences = prefs;
    }

    @Override
    public void onDestroy() {
        if (hostActivity != null && hostActivity == getActivity()
                && (hostActivity.isFinishing() || hostActivity.isChangingConfigurations())) {
            hostActivity = null;
            appContext = null;
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // the view group this screen sits in: callers place the next screen into container.getId()
        container = (View) view.getParent();
    }

    @Override
    public void onStart() {
        super.onStart();
        TrackingEvent event = getTrackingEvent();
        if (event != null && !TextUtils.isEmpty(event.getEventName())) {
            EventTracker.track(event);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    /** The event sent when this screen starts; null sends nothing. */
    public TrackingEvent getTrackingEvent() {
        return null;
    }

    /** Lets a screen add view groups whose margins follow the toolbar. */
    public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> groups) {
    }

    public int getContainerId() {
        return getSessionId();
    }

    public void showFragment(Fragment fragment, int containerId, boolean addToBackStack) {
        replaceFragment(fragment, containerId, addToBackStack);
    }

    public void navigateTo(Fragment fragment, int containerId, boolean addToBackStack) {
        replaceFragment(fragment, containerId, addToBackStack);
    }

    public void setHeader(View view, String title) {
        setupToolbar(view, title);
    }

    public void setHeaderTitle(View view, String title) {
        setupToolbar(view, title);
    }

    public void setHeaderText(View view, String title) {
        setupToolbar(view, title);
    }

    public void setScreenLabel(View view, String title) {
        setupToolbar(view, title);
    }

    public void setUpHeader(View view, String title) {
        setupToolbar(view, title);
    }

    public void setupBasicToolbar(View view, boolean showBackButton) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (toolbar == null || activity == null) {
            return;
        }
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showBackButton);
            actionBar.setDisplayShowHomeEnabled(showBackButton);
        }
        toolbar.setNavigationOnClickListener(showBackButton ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        } : null);
    }

    public void setTitleText(String title) {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(title);
            activity.setTitle(title);
        }
    }

    public void showMessage(String message) {
        if (getActivity() != null) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    public boolean isSessionActive() {
        return SessionTimer3.isSessionActive();
    }

    /** Hides the keyboard and passes the back press to the visible screen. */
    public static void handleBackPressed() {
        hideKeyboardAndGoBack();
    }

    /** Removes the top screen from the back stack of the current activity. */
    public static void close() {
        FragmentActivity activity = ActivityProvider.getInstance().getActivity();
        if (activity != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }
}
