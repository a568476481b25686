/*
 * Opens a companion app and hands it a single-sign-on payload. showCompanionAppDialog logs an
 * analytics event, then does one of three things: shows a general error if the configured package
 * name is invalid, calls registerDeviceId if the app counts as installed, or otherwise shows a
 * download dialog whose actions carry DownloadAppEvent and DownloadCancelEvent. registerDeviceId
 * shows progress and requests an SSO token. onTokenResponse hides that progress and either
 * launches the app with the payload or shows a load error. onDownloadClicked logs the tap and
 * opens a store listing, and a second intent is tried if nothing handles the first.
 */
package com.pridalia.touchbanking;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.android.volley.R$1;
import com.google.inject.Inject;

import java.io.Serializable;
import java.util.regex.Pattern;

import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class CompanionAppLauncher {

    /**
     * Shows the error messages and the download dialog, and dismisses that dialog by tag.
     */
    @Inject
    private DialogService errorDisplay;

    @Inject
    private MobilitiApplication application;

    /**
     * Receives the token request made by registerDeviceId, keyed by a value read from secure
     * settings.
     */
    @Inject
    private SsoTokenApi tokenStore;

    /**
     * If the stored boolean preference is true, the payload is placed in the arguments of a new
     * WebViewFragment2 that replaces the main content, and the method returns without starting any
     * activity. Otherwise an event is logged, and the package manager's launch intent for the
     * configured package receives the payload as an extra and is started.
     */
    private final void launchCompanionApp(String str) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.application);
        String webViewKey = XorStrings.getChars(139, "");
        int state = 0;
        boolean useWebView = preferences.getBoolean(webViewKey, false);
        int bundleState = 9;
        FragmentActivity activity = null;
        Intent intent = null;
        if (useWebView) {
            com.pridalia.touchbanking.WebViewFragment2 webViewFragment2 = new com.pridalia.touchbanking.WebViewFragment2();
            String flag;
            Bundle bundle;
            // parseInt("0") is 0, so the else branch builds the bundle and bundleState stays at 9.
            // The payload is then always put into the bundle.
            if (Integer.parseInt("0") != 0) {
                webViewFragment2 = null;
                flag = "0";
                bundleState = 6;
                bundle = null;
            } else {
                bundle = new Bundle();
                flag = "0";
            }
            if (bundleState != 0) {
                bundle.putString(R$1.toString("", 987), str);
                flag = "0";
            } else {
                state = bundleState + 6;
                bundle = null;
            }
            // flag is "0", so the arguments are set and state becomes 8. Because state is
            // non-zero, the next line uses the current activity's fragment manager.
            if (Integer.parseInt(flag) != 0) {
                state += 12;
            } else {
                webViewFragment2.setArguments(bundle);
                state += 8;
            }
            FragmentNavigator.replaceFragmentWithTag((state != 0 ? this.application.getCurrentActivity() : activity).getSupportFragmentManager(), webViewFragment2, R.id.main_content, com.pridalia.touchbanking.WebViewFragment2.TAG);
            return;
        }
        MintLogger instance = MintLogger.INSTANCE;
        int eventKey;
        String eventSource;
        String flag;
        int logState;
        // With parseInt("0") equal to 0, eventKey is 41 and logState is 9. The event is therefore
        // logged, and launchState starts at 0 and reaches 4 once the package manager is fetched.
        if (Integer.parseInt("0") != 0) {
            eventKey = 1;
            eventSource = null;
            flag = "0";
            logState = 10;
        } else {
            eventKey = 41;
            flag = "0";
            eventSource = "";
            logState = 9;
        }
        CompanionAppLauncher launcher;
        int launchState;
        if (logState != 0) {
            instance.logEvent(XorStrings.getChars(eventKey, eventSource));
            flag = "0";
            launcher = this;
            launchState = 0;
        } else {
            launchState = logState + 10;
            launcher = null;
        }
        CompanionAppLauncher owner;
        PackageManager packageManager;
        if (Integer.parseInt(flag) != 0) {
            launchState += 5;
            owner = null;
            packageManager = null;
        } else {
            packageManager = launcher.application.getPackageManager();
            launchState += 4;
            flag = "0";
            owner = this;
        }
        String packageName;
        // launchState is 4 here, so the package name always comes from the string resource.
        if (launchState != 0) {
            packageName = owner.application.getString(R.string.companion_app_package_name);
            flag = "0";
        } else {
            state = launchState + 6;
            packageName = null;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 9;
        } else {
            intent = packageManager.getLaunchIntentForPackage(packageName);
            intent.putExtra(R$1.toString("", 87), str);
            state += 15;
        }
        // state is 0 + 15 = 15, so the flags always apply. NEW_TASK is needed because the intent
        // is started from the application rather than from an activity, and CLEAR_TASK clears any
        // task the app already has.
        if (state != 0) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        this.application.startActivity(intent);
    }

    /**
     * Called by onTokenResponse when no usable payload came back. It shows the failed-to-load text
     * on the current activity.
     */
    private final void showDownloadError() {
        DialogService dialogController = this.errorDisplay;
        dialogController.showErrorMessage(Integer.parseInt("0") != 0 ? null : this.application.getCurrentActivity(), this.application.getString(R.string.companionApp_errFailToLoadCompanionApp));
    }

    /**
     * A set preference flag counts as installed without a package lookup. Otherwise the package
     * manager must find the configured package, and NameNotFoundException means not installed.
     */
    private final boolean isCompanionAppInstalled() {
        if (PreferenceManager.getDefaultSharedPreferences(this.application).getBoolean(R$1.toString("", 1425), false)) {
            return true;
        }
        PackageManager packageManager = this.application.getPackageManager();
        try {
            packageManager.getPackageInfo(this.application.getString(R.string.companion_app_package_name), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Reads a string from Settings.Secure and passes it to requestSsoToken. Progress is shown
     * first and is hidden again by onTokenResponse.
     */
    private final void registerDeviceId() {
        MobilitiApplication application = this.application;
        int parseInt = Integer.parseInt("0");
        int state = 0;
        CompanionAppLauncher launcher = null;
        int resolverState;
        String flag;
        String settingName;
        ContentResolver contentResolver;
        int settingKey;
        if (parseInt != 0) {
            resolverState = 14;
            flag = "0";
            settingName = null;
            contentResolver = null;
            settingKey = 0;
        } else {
            contentResolver = application.getContentResolver();
            settingName = "";
            settingKey = 53;
            flag = "0";
            resolverState = 4;
        }
        // resolverState is 4, so the setting name is always built. state then goes from 0 to 11,
        // which makes progress show and sets launcher to this.
        if (resolverState != 0) {
            settingName = R$1.toString(settingName, settingKey * 13);
            flag = "0";
        } else {
            state = resolverState + 13;
        }
        String secureSetting;
        if (Integer.parseInt(flag) != 0) {
            state += 12;
            secureSetting = null;
        } else {
            secureSetting = Settings.Secure.getString(contentResolver, settingName);
            state += 11;
            launcher = this;
        }
        if (state != 0) {
            ActivityHelper.show(launcher.application.getCurrentActivity());
        }
        this.tokenStore.requestSsoToken(secureSetting);
    }

    /**
     * Pattern.matches must match the whole name. An empty name, or one that fails the stored
     * pattern, sends showCompanionAppDialog to the general error.
     */
    private final boolean hasInvalidPackageName() {
        String string = this.application.getString(R.string.companion_app_package_name);
        return string.isEmpty() || !Pattern.matches(XorStrings.getChars(5, ""), string);
    }

    /**
     * The first intent is limited to one handler package and uses a URI ending in the configured
     * package name. If no activity handles it, ActivityNotFoundException leads to a second intent
     * with a different action and URI prefix.
     */
    private final void openPlayStore() {
        String string = this.application.getString(R.string.companion_app_package_name);
        Intent intent = null;
        try {
            Intent storeIntent = new Intent(XorStrings.getChars(341, ""), Uri.parse(R$1.toString("", 21) + string));
            int state;
            if (Integer.parseInt("0") != 0) {
                state = 12;
                storeIntent = null;
            } else {
                storeIntent.setPackage(R$1.toString("", 35));
                state = 3;
            }
            if (state != 0) {
                storeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            this.application.startActivity(storeIntent);
        } catch (ActivityNotFoundException e) {
            Intent fallbackIntent = new Intent(XorStrings.getChars(4, ""), Uri.parse(XorStrings.getChars(265, "") + string));
            // The condition holds, so the fallback intent gets the new-task flags and is the one
            // started.
            if (Integer.parseInt("0") == 0) {
                fallbackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent = fallbackIntent;
            }
            this.application.startActivity(intent);
        }
    }

    /**
     * Hides the progress shown by registerDeviceId. The result is cast to SsoResponse before its
     * payload is checked.
     */
    public void onTokenResponse(ResponseTypeDescriptor responseTypeDescriptor) {
        MobilitiApplication application = this.application;
        Object result;
        if (Integer.parseInt("0") != 0) {
            result = null;
        } else {
            ActivityHelper.hide(application.getCurrentActivity());
            result = responseTypeDescriptor.getResult();
        }
        SsoResponse ssoResponse = (SsoResponse) result;
        // Launches only when the call succeeded, the result is non-null and the payload is
        // non-empty. A successful call with an empty payload still shows the load error.
        if (responseTypeDescriptor.isSuccessful() && ssoResponse != null && !TextUtils.isEmpty(ssoResponse.getSsoPayload())) {
            launchCompanionApp(ssoResponse.getSsoPayload());
            return;
        }
        showDownloadError();
    }

    /**
     * Logs a cancel under the landing or the more-screen action, depending on where the dialog was
     * opened. A SessionAbortException is caught and ignored.
     */
    public void onCancelDownload(DownloadCancelEvent downloadCancelEvent) {
        try {
            EventTracker.trackAsync(new TrackingEvent(this.application.getString(DownloadCancelEvent.isFromLanding(downloadCancelEvent)
                    ? R.string.analytics_action_companionapp_from_landing_download_cancel
                    : R.string.analytics_action_companionapp_from_more_download_cancel), null));
        } catch (SessionAbortException e) {
        }
    }

    /**
     * Tracking comes first. If it throws SessionAbortException, openPlayStore is skipped.
     */
    public void onDownloadClicked(DownloadAppEvent downloadAppEvent) {
        try {
            EventTracker.trackAsync(new TrackingEvent(this.application.getString(DownloadAppEvent.isFromLanding(downloadAppEvent)
                    ? R.string.analytics_action_companionapp_from_landing_download_app
                    : R.string.analytics_action_companionapp_from_more_download_app), null));
            openPlayStore();
        } catch (SessionAbortException e) {
        }
    }

    /**
     * fromLanding picks the landing or more-screen analytics label, and both dialog events carry
     * it so their handlers log the same source.
     */
    public void showCompanionAppDialog(boolean fromLanding) {
        FragmentActivity activity = null;
        ClickToCallDialogFragment emptyDialog = null;
        EventTracker.trackAsync(new TrackingEvent(this.application.getString(fromLanding ? R.string.analytics_action_companionapp_from_landing
                : R.string.analytics_action_companionapp_from_more), null));
        if (hasInvalidPackageName()) {
            this.errorDisplay.showErrorMessage(Integer.parseInt("0") == 0 ? this.application.getCurrentActivity() : activity,
                    this.application.getString(R.string.shared_errSystemGeneral));
            return;
        }
        if (isCompanionAppInstalled()) {
            registerDeviceId();
            return;
        }
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.application);
        MobilitiApplication application = this.application;
        String featureKey = FeatureNavigator.getFeatureKey(application, application.getString(R.string.whatsnew_cardcontrols_feature_id));
        int state = 0;
        MobilitiApplication contentSource;
        int contentId;
        // A stored flag under the card-controls what's-new feature key selects the alternate
        // dialog text; otherwise the standard download text is used.
        if (defaultSharedPreferences.getBoolean(featureKey, false)) {
            contentSource = this.application;
            contentId = R.string.companionApp_downloadCompanionAppContentConvertedFI;
        } else {
            contentSource = this.application;
            contentId = R.string.companionApp_downloadCompanionAppContent;
        }
        String string = contentSource.getString(contentId);
        DownloadCancelEvent downloadCancelEvent = new DownloadCancelEvent(fromLanding);
        String flag = "0";
        int builderState;
        ClickToCallDialogFragment.Builder builder;
        // parseInt("0") is 0, so the builder is made with the content text and the download label,
        // and builderState is 8. extraState then goes from 0 to 14 and state from 0 to 9, so every
        // builder step below runs.
        if (Integer.parseInt("0") != 0) {
            builderState = 10;
            builder = null;
            downloadCancelEvent = null;
        } else {
            builder = new ClickToCallDialogFragment.Builder(string, this.application.getString(R.string.companionApp_btnCompanionAppDownloadApp));
            builderState = 8;
            flag = "0";
        }
        DownloadAppEvent downloadAppEvent;
        int extraState;
        if (builderState != 0) {
            downloadAppEvent = new DownloadAppEvent(fromLanding);
            flag = "0";
            extraState = 0;
        } else {
            extraState = builderState + 13;
            downloadAppEvent = null;
        }
        MobilitiApplication cancelSource;
        if (Integer.parseInt(flag) != 0) {
            extraState += 4;
            cancelSource = null;
        } else {
            // The download action carries the DownloadAppEvent. The title is set from the
            // cancel-button string.
            builder = builder.setExtra(downloadAppEvent);
            cancelSource = this.application;
            extraState += 14;
            flag = "0";
        }
        if (extraState != 0) {
            builder = builder.setTitle(cancelSource.getString(R.string.companionApp_btnCompanionAppDownloadCancel));
            flag = "0";
        } else {
            state = extraState + 13;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 4;
        } else {
            // One DownloadCancelEvent is attached as both the secondary and the tertiary extra.
            builder = builder.setSecondaryExtra(downloadCancelEvent).setTertiaryExtra(downloadCancelEvent);
            state += 9;
            flag = "0";
        }
        MobilitiApplication tagSource;
        int tagId;
        if (state != 0) {
            tagSource = this.application;
            tagId = R.string.companionApp_dialogCompanionApp;
            flag = "0";
        } else {
            tagId = 1;
            tagSource = null;
        }
        // The tag comes from the same string resource that isDialogShowing and hideDialog use to
        // find this dialog.
        ClickToCallDialogFragment dialog = Integer.parseInt(flag) == 0 ? builder.setTag(tagSource.getString(tagId)).build() : emptyDialog;
        this.errorDisplay.showDialog(dialog);
    }

    /**
     * Supported only when all of these hold: the device is not a wide tablet, the build is
     * branded, the session is valid, and the session's bank code differs, ignoring case, from one
     * fixed code.
     */
    public boolean isCompanionAppSupported() {
        Object instance = ServiceLocator.getInstance(UserSession.class);
        int parseInt = Integer.parseInt("0");
        CompanionAppLauncher launcher = null;
        UserSession userSession;
        if (parseInt != 0) {
            userSession = null;
        } else {
            userSession = (UserSession) instance;
            launcher = this;
        }
        return !DeviceUtils.isTabletWide(launcher.application.getApplicationContext()) && BrandingSettings.isBrandedApp() && userSession.isSessionValid()
                && !userSession.getBankCode().equalsIgnoreCase(XorStrings.getChars(Integer.parseInt("0") != 0 ? 1 : -33, ""));
    }

    /**
     * The result depends only on the session's bank code, compared ignoring case with a fixed
     * code. state is 5, so the code is built from base 88 plus offset -62.
     */
    public boolean isUnsupportedDevice() {
        Object instance = ServiceLocator.getInstance(UserSession.class);
        int parseInt = Integer.parseInt("0");
        String str = null;
        int state;
        String bankCode;
        if (parseInt != 0) {
            state = 9;
            bankCode = null;
        } else {
            bankCode = ((UserSession) instance).getBankCode();
            state = 5;
        }
        int base = 0;
        int offset;
        if (state != 0) {
            str = "";
            base = 88;
            offset = -62;
        } else {
            offset = 0;
        }
        return bankCode.equalsIgnoreCase(R$1.toString(str, base + offset));
    }

    /** Whether the download dialog of showCompanionAppDialog is on screen. */
    public boolean isDialogShowing() {
        FragmentActivity activity = this.application.getCurrentActivity();
        // If there is no current activity, the result is false instead of an exception.
        return activity != null && activity.getSupportFragmentManager()
                .findFragmentByTag(this.application.getString(R.string.companionApp_dialogCompanionApp)) != null;
    }

    /**
     * Dismisses by the tag set in showCompanionAppDialog.
     */
    public void hideDialog() {
        this.errorDisplay.dismissDialogByTag(this.application.getString(R.string.companionApp_dialogCompanionApp));
    }

    public void showFeatureNotAvailable() {
        DialogService dialogController = this.errorDisplay;
        dialogController.showErrorMessage(Integer.parseInt("0") != 0 ? null : this.application.getCurrentActivity(), this.application.getString(R.string.shared_featureNotAvailable));
    }

    /**
     * Attached to the download action. It records whether the flow started on the landing screen,
     * and onDownloadClicked reads that back.
     */
    public static final class DownloadAppEvent implements Serializable {
        private boolean fromLanding;

        public DownloadAppEvent(boolean fromLanding) {
            this.fromLanding = fromLanding;
        }

        public static boolean isFromLanding(DownloadAppEvent downloadAppEvent) {
            return downloadAppEvent.fromLanding;
        }
    }

    /**
     * Attached to both cancel extras. onCancelDownload reads its landing flag to choose the
     * analytics label.
     */
    public static final class DownloadCancelEvent implements Serializable {
        private boolean fromLanding;

        public DownloadCancelEvent(boolean fromLanding) {
            this.fromLanding = fromLanding;
        }

        public static boolean isFromLanding(DownloadCancelEvent downloadCancelEvent) {
            return downloadCancelEvent.fromLanding;
        }
    }
}
