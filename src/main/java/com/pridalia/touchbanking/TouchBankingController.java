/*
 * Shows the startup warning dialogs, handles the back button, builds fragment-hosting intents and
 * starts account loading. showStartupDialogs picks either the rooted-device warning or the
 * unknown-sources warning. Both are built as ClickToCallDialogFragment instances whose extras are
 * the private marker events. showDialogFragment registers this controller on the injected event
 * bus on first use, so its @Subscribe handlers can receive those events. Each handler stores a
 * true flag in default SharedPreferences, and onSettingsChanged then moves on to the
 * unknown-sources check, so the two warnings come in sequence.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.android.volley.R$1;
import com.pridalia.accounts.models.Account;
import com.google.inject.Inject;
import com.google.inject.Injector;

import java.io.Serializable;

import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.phone.shared.components.webview.MobilitiWebViewActivity;
import nz.co.lorvario.toolkit.core.MobilitiDataAdapter;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.views.OnBackListener;

import org.greenrobot.eventbus.Subscribe;

/**
 * Controller for touch banking functionality including account sync and dialogs
 */
public class TouchBankingController implements FragmentIntentFactory, RatingAction, RatingCallback {
    private MobilitiApplication application;
    @Inject
    private DialogController fragmentRouter;
    @Inject
    private EventBusManager eventRegistry;
    /**
     * Becomes true after the first registration, so later dialogs do not register this instance on
     * the event bus again.
     */
    private boolean registered;

    @Inject
    public TouchBankingController(MobilitiApplication application) {
        this.application = application;
    }

    private final void showDialogFragment(DialogFragment fragment) {
        if (!this.registered) {
            this.eventRegistry.register(this);
            this.registered = true;
        }

        this.fragmentRouter.getDialogTag(fragment);
    }

    /**
     * Shows nothing unless all four gates pass: API level below 26, the resource flag on, the
     * secure setting non-zero, and the stored preference flag still false. On API 26 or later the
     * method returns at once.
     */
    private final void showUnknownSourcesWarning(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (context.getResources().getBoolean(R.bool.unknown_source_warning_enabled)) {
                // The default of 0 means an absent setting counts as off, and no warning is shown.
                if (Settings.Secure.getInt(context.getContentResolver(), XorStrings.getChars(145, ""), 0) != 0) {
                    SharedPreferences
                            preferences = PreferenceManager.getDefaultSharedPreferences(context);
                    String key = XorStrings.getChars(147, "");
                    // A missing key reads as false, so the warning appears until some handler
                    // writes true under this key.
                    boolean enabled = preferences.getBoolean(key, false);
                    if (!enabled) {
                        // The secondary and tertiary extras share this one AppLaunchEvent
                        // instance, while the primary extra is an UnknownSourcesAcceptedEvent.
                        AppLaunchEvent appLaunchEvent = new AppLaunchEvent();
                        ClickToCallDialogFragment.Builder builder = new ClickToCallDialogFragment.Builder(
                                context.getString(R.string.unknownSourcesWarning_unknownSourcesWarning),
                                context.getString(R.string.shared_btnSystemSettings))
                                .setExtra(new UnknownSourcesAcceptedEvent())
                                .setTitle(context.getString(R.string.shared_btnCancel))
                                .setSecondaryExtra(appLaunchEvent)
                                .setTertiaryExtra(appLaunchEvent)
                                .setTag(context.getString(R.string.shared_dialogErrorTitle));
                        showDialogFragment(builder.build());
                    }
                }
            }
        }
    }

    /**
     * Shows the rooted-device dialog with no further checks. The primary and tertiary extras are
     * the same SettingsChangedEvent, which onSettingsChanged subscribes to.
     */
    private final void showRootedWarning(Context context) {
        SettingsChangedEvent settingsChangedEvent = new SettingsChangedEvent();
        ClickToCallDialogFragment.Builder builder = new ClickToCallDialogFragment.Builder(
                context.getString(R.string.help_deviceRooted),
                context.getString(R.string.shared_btnOk))
                .setExtra(settingsChangedEvent)
                .setTertiaryExtra(settingsChangedEvent)
                .setTag(context.getString(R.string.shared_dialogErrorTitle));

        showDialogFragment(builder.build());
    }

    /**
     * Returns true only if a fragment with the tag was found. The cast assumes that fragment is a
     * WhatsNewDialogFragment and throws ClassCastException otherwise. It is given a null result
     * before the removal is committed.
     */
    private final boolean dismissSupportFragment() {
        String fragTag = XorStrings.getChars(60, "");
        Fragment fragment = getFragmentManager()
                .findFragmentByTag(fragTag);

        if (null != fragment) {
            WhatsNewDialogFragment whatsNewDialogFragment = (WhatsNewDialogFragment)fragment;
            whatsNewDialogFragment.finishWithResult((String) null);
            getFragmentManager().beginTransaction().remove(whatsNewDialogFragment).commit();
            return true;
        }

        return false;
    }

    /**
     * Returns true whenever the router holds a dialog. The dialog can consume the press through
     * OnBackListener, and if it does not, every dialog is dismissed. Returns false when there is
     * no dialog or a FragmentHostException occurs.
     */
    private final boolean handleBackPress() {
        try {
            DialogFragment dialogFragment = fragmentRouter.getDialogFragment();

            if (dialogFragment != null) {
                if (dialogFragment instanceof OnBackListener
                        && ((OnBackListener)dialogFragment).onBackButtonClicked()) {
                    return true;
                }
                fragmentRouter.dismissAll();
                return true;
            }

            // Results are not used
            XorStrings.getChars(102, "");
            XorStrings.getChars(3, "");
            return false;

        } catch (FragmentHostException exception) {
            return false;
        }
    }
    /**
     * Returns null instead of propagating a FragmentHostException.
     */
    private final FragmentManager getFragmentManager() {
        try {
            return application.d().getSupportFragmentManager();
        } catch (FragmentHostException exception) {
            return null;
        }
    }

    /**
     * Writes the fragment's fully qualified class name into the caller's extras bundle, which is
     * changed in place, then copies the bundle into an explicit MobilitiWebViewActivity intent. A
     * null extras bundle throws NullPointerException, which is not caught here.
     */
    @Override
    public Intent createIntent(Class<? extends Fragment> fragment, Bundle extras) {
        try {
            extras.putString(XorStrings.getChars(58, ""), fragment.getName());
            Intent intent = new Intent(application.d(), MobilitiWebViewActivity.class).putExtras(extras);
            return intent;
        } catch (FragmentHostException exception) {
            return null;
        }
    }

    @Override
    public void perform() {
        if (application.j()) {
            application.b(false);
        } else {
            application.f();
        }
    }

    public void showStartupDialogs(Context activityContext) {
        MobilitiDataAdapter dataAdapter = ServiceLocator.getInstance(MobilitiDataAdapter.class);
        // String.equals returns false for null, so firstLaunch is true only when the adapter
        // returns a string equal to "".
        boolean firstLaunch = "".equals(dataAdapter.get(XorStrings.getChars(1749, ""), false));
        SharedPreferences
                preferences = PreferenceManager.getDefaultSharedPreferences(activityContext);
        String key = XorStrings.getChars(3, "");
        boolean enabled = preferences.getBoolean(key, false);

        // Example: when firstLaunch is true and the flag is false, the rooted warning is shown.
        // Any other combination, such as firstLaunch true with the flag true, goes straight to the
        // unknown-sources check.
        if (firstLaunch && !enabled) {
            showRootedWarning(activityContext);
        } else {
            showUnknownSourcesWarning(activityContext);
        }
    }

    /**
     * Re-initialises InjectorHolder on every call with a single ViewCheckModule, then takes the
     * presenter from that injector. The presenter registers on the event bus before loadAccount,
     * so its subscription already exists when loading starts.
     */
    public void startAccountSync(Account account) {
        com.google.inject.Module[] modules = new com.google.inject.Module[1];
        com.google.inject.Module module = new ViewCheckModule();
        modules[0] = module;
        InjectorHolder.init(modules);
        Injector injector = InjectorHolder.getInjector();
        AccountTransactionsPresenter presenter = injector.getInstance(AccountTransactionsPresenter.class);
        presenter.registerEventBus();
        presenter.loadAccount(account);
    }

    /**
     * apply() writes asynchronously, so the flag may not yet be on disk when the check below runs
     * against the application context.
     */
    @Subscribe
    public void onSettingsChanged(SettingsChangedEvent event) {
        SharedPreferences
                preferences = PreferenceManager.getDefaultSharedPreferences(application);
        String key = XorStrings.getChars(5, "");
        SharedPreferences.Editor editor = preferences.edit();
        boolean value = true;
        editor.putBoolean(key, value)
                .apply();
        this.showUnknownSourcesWarning(application);
    }

    /**
     * Stores the flag first and then starts the main activity intent from the context that
     * application.d() returns.
     */
    @Subscribe
    public void onUnknownSourcesAccepted(UnknownSourcesAcceptedEvent event) {
        SharedPreferences
                preferences = PreferenceManager.getDefaultSharedPreferences(application.d());
        SharedPreferences.Editor editor = preferences.edit();
        String key = XorStrings.getChars(-61, "");
        boolean value = true;
        editor.putBoolean(key, value)
                .apply();
        Intent intent = IntentFactory.createMainIntent();
        application.d().startActivity(intent);
    }

    /**
     * A FragmentHostException is swallowed, and the flag is then left unwritten.
     */
    @Subscribe
    public void onAppLaunch(AppLaunchEvent event) {
        try {
            SharedPreferences
                    preferences = PreferenceManager.getDefaultSharedPreferences(application.d());
            SharedPreferences.Editor editor = preferences.edit();
            String key = R$1.toString("", 32);
            boolean value = true;
            editor.putBoolean(key, value)
                    .apply();
        } catch (FragmentHostException exception) {
        }
    }

    @Override
    public void onComplete() {
        try {
            application.b(false);
        } catch (FragmentHostException exception) {
        }
    }

    /**
     * Each call creates a new CardControlsFragment2 and replaces whatever main_content holds,
     * tagging it with TAG10.
     */
    public void showMainContent() {
        CardControlsFragment2 newInstance = new CardControlsFragment2();
        FragmentManager manager = application.d().getSupportFragmentManager();
        int contentId = R.id.main_content;
        String fragmentTag = CardControlsFragment2.TAG10;
        FragmentNavigator.replaceFragmentWithTag(manager, newInstance, contentId, fragmentTag);
    }

    /**
     * Checks the dialog router first and the tagged fragment second, and returns true as soon as
     * either one consumes the press.
     */
    public boolean handleBackPressed() {
        try {
            if (handleBackPress()) {
                return true;
            }

            if (dismissSupportFragment()) {
                return true;
            }

            return false;
        } catch (FragmentHostException exception) {
            return false;
        }
    }

    private static final class AppLaunchEvent implements Serializable {
    }

    private static final class UnknownSourcesAcceptedEvent implements Serializable {
    }

    private static final class SettingsChangedEvent implements Serializable {
    }
}
