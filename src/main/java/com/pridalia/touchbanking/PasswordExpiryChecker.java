/*
 * Decides whether to show a reminder and, when it should, fetches subscription settings before
 * choosing what to display. checkAndPrompt stores the activity, checks shouldPrompt, shows a
 * loading view, registers on the PushBus and sends the request. onStatusResult then hides the
 * loading view, unregisters, and either selects the default main tab or shows the reminder
 * fragment. The later callback uses the activity stored by checkAndPrompt, so checkAndPrompt must
 * run first. Showing the reminder stores a next-check time six months ahead and registers a
 * ReminderReceiver, which restores the main tabs when its broadcast arrives.
 */
package com.pridalia.touchbanking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.android.volley.R$1;
import com.google.inject.Inject;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import nz.co.lorvario.phone.main.MainActivity;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

public class PasswordExpiryChecker {

    private SharedPreferences prefs;
    private FragmentActivity activity;
    private UserSession sessionState;
    private AppRatingPrompt timeSource;
    private FeatureHandler loginState;
    private NotifiApi passwordPolicy;

    @Inject
    public PasswordExpiryChecker(Context context, UserSession sessionState, AppRatingPrompt timeSource,
                                 FeatureHandler loginState, NotifiApi passwordPolicy) {
        this.sessionState = sessionState;
        this.timeSource = timeSource;
        this.loginState = loginState;
        this.passwordPolicy = passwordPolicy;
        // Private preferences hold the timestamps that isExpiryDue reads and recordNextCheck
        // writes.
        prefs = context.getSharedPreferences(XorStrings.getChars(0x42, ""), Context.MODE_PRIVATE);
    }

    /**
     * Returns epoch millis for now moved by the given number of calendar months. 0 gives the
     * current time; 6 gives the same day six months on, with Calendar clamping the day, so Aug 31
     * becomes the end of February.
     */
    private long timeInMonths(int numMonths) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.MONTH, numMonths);
        return cal.getTimeInMillis();
    }

    private boolean hasRecentChange() {
        // True only when the stored prompt time lies after the current time.
        return timeSource.getLastPromptTime() > timeInMonths(0);
    }

    private boolean isExpiryDue() {
        // A missing entry defaults to 0, which always lies before now, so a first run counts as
        // due.
        return prefs.getLong(XorStrings.getChars(0x2c, ""), 0) < timeInMonths(0);
    }

    private void recordNextCheck() {
        prefs.edit().putLong(XorStrings.getChars(0x4, ""), timeInMonths(0x6)).apply();
    }

    private void showReminderFragment() {
        recordNextCheck();
        // The receiver unregisters itself once it sees its action, so each reminder registers a
        // fresh one.
        activity.registerReceiver(new ReminderReceiver(), new IntentFilter(R$1.toString("", -77)));

        activity.getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.bottom_slide_in, R.anim.no_animation).
                add(R.id.main_content, CppsDialogFragment.create(), CppsDialogFragment.class.getSimpleName()).commit();
        // Hides the main tabs from accessibility services while the reminder covers them; the
        // receiver undoes this.
        ReminderReceiver.setHiddenFromAccessibility(activity, true);
    }

    public boolean shouldPrompt() {
        // All four conditions must hold: the feature is enabled, the prompt is not suppressed,
        // there is no prompt time after now, and the stored check time has already passed.
        return loginState.isEnabled() && !sessionState.isPromptSuppressed() && !hasRecentChange() && isExpiryDue();
    }

    public void checkAndPrompt(FragmentActivity activity) {
        this.activity = activity;

        if (shouldPrompt()) {
            LoadingViewHelper.show(this.activity);

            registerBus();
            passwordPolicy.getSubscriptionsSettings(
                    loginState.isEnabled(),
                    sessionState.getSubscriberId());
        }
    }

    @Subscribe
    public void onStatusResult(GetSubscriptionsRequest response) {
        // The loading view is hidden and the bus unregistered first, so every outcome, including a
        // failed response, clears the loading view and stops further events.
        LoadingViewHelper.hide(activity);
        unregisterBus();

        // A failed or incomplete response goes to the default tab rather than the reminder.
        if (response.isSuccessful() && response.getResult() != null && response.getResult().getRegistrationStatus() != null) {
            RegistrationStatus.RegistrationState status = response.getResult().getRegistrationStatus().getState();
            List<AlertCategory> alertCategories = response.getResult().getCategories();

            final BroadcastAlertGroup.BroadcastMatch match = BroadcastAlertGroup.findEventType(alertCategories, R$1.toString("", 2793));
            boolean needsEnrol = status == RegistrationStatus.RegistrationState.UNREGISTERED
                    || status == RegistrationStatus.RegistrationState.PENDING;

            // The default tab is chosen only when the status is neither UNREGISTERED nor PENDING
            // and the matching event type is missing or enabled. For example, a status outside
            // those two with that event type disabled still shows the reminder.
            if ((match == null || match.getEventType().isEnabled()) && !needsEnrol) {
                updateAccountFragment(activity);
            } else {
                showReminderFragment();
            }
        } else {
            updateAccountFragment(activity);
        }
    }

    private void registerBus() {
        ServiceLocator.getInstance(PushBus.class).register(this);
    }

    private void unregisterBus() {
        ServiceLocator.getInstance(PushBus.class).unregister(this);
    }

    /**
     * Broadcast receiver registered while the reminder fragment is shown.
     */
    static class ReminderReceiver extends BroadcastReceiver {

        public ReminderReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            // Only this action is handled; any other action leaves the receiver registered.
            if (intent.getAction() != null && intent.getAction().equals(R$1.toString("", 122))) {
                context.unregisterReceiver(this);
                // When this extra holds the expected value, the session login mode becomes UPDATED
                // before the main fragment refreshes.
                if (R$1.toString("", 38).equals(intent.getStringExtra(R$1.toString("", 182)))) {
                    ServiceLocator.getInstance(UserSession.class).setLoginMode(UserSession.LoginMode.UPDATED);
                }
                refreshMainFragment(context);
                // The cast requires the receiving context to be a FragmentActivity.
                setHiddenFromAccessibility((FragmentActivity) context, false);
            }
        }

        public static void setHiddenFromAccessibility(FragmentActivity activity, boolean isHidden) {
            MainTabsFragment fragment = (MainTabsFragment) activity.getSupportFragmentManager().findFragmentByTag(MainTabsFragment.class.getSimpleName());
            // Does nothing when the main tabs fragment is absent or has no view.
            if (fragment != null && fragment.getView() != null) {
                fragment.getView().setImportantForAccessibility(
                        isHidden ? View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS : View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }
        }
    }

    /**
     * Requires the context to be a MainActivity and the MainTabsFragment to be present; otherwise
     * the cast or the call throws.
     */
    private static void updateAccountFragment(Context context) {
        ((MainTabsFragment)((MainActivity) context).
                getSupportFragmentManager().
                findFragmentByTag(MainTabsFragment.class.getSimpleName())).selectDefaultTab();
    }

    public static void refreshMainFragment(Context context) {
        updateAccountFragment(context);
    }
}
