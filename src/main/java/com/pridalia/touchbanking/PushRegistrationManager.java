package com.pridalia.touchbanking;

import android.content.Context;
import android.preference.PreferenceManager;

import com.android.volley.R$1;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.inject.Inject;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

/**
 * Manager that handles users response, cleanup and refresh of firebase messaging token for notifications.
 */
public class PushRegistrationManager {
    public static final int MODE_ENABLE = 0;
    public static final int MODE_DISABLE = 1;
    private static String TAG;

    static {
        try {
            TAG = PushRegistrationManager.class.getSimpleName();
        } catch (InjectionException ignored) {
        }
    }

    private PushBus pushBus;
    private RegistrationApi eventBus;
    private Context appContext;
    private FeatureHandler pushSettings;
    private LocalPushBus localBus;

    @Inject
    public PushRegistrationManager(RegistrationApi eventBus, Context appContext, FeatureHandler pushSettings, LocalPushBus localBus, PushBus pushBus) {
        this.eventBus = eventBus;
        this.appContext = appContext;
        this.pushSettings = pushSettings;
        this.localBus = localBus;
        this.pushBus = pushBus;
    }

    public static void storeEnabledFlag(final Context context, final boolean enablePush) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(XorStrings.getChars(-74, ""), enablePush).apply();
    }

    private boolean readEnabledFlag() {
        return PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean(R$1.toString("", 43), false);
    }

    public void subscribe() {
        ServiceLocator.getInstance(EventBusManager.class).register(this);
        localBus.register(this);
    }

    /**
     * Asynchronously requests the refreshed token for the firebase messaging notification.
     * It will return a result handled by the class success listener
     *
     * @param registrationMode the mode - can be either enable or disable
     */
    public void requestToken(final int registrationMode) {
        try {
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new TokenSuccessListener(this, registrationMode));
        } catch (IllegalStateException ignored) {

            XorStrings.getChars(4, "");
        }
    }

    public final void handleTokenResult(int registrationMode, InstanceIdResult task) {
        Result2<String> result;
        try {
            String token = task.getToken();

            // firebase generated messaging token used for push notifications
            result = new Result2.Success<>(token);
            new StringBuilder().append(R$1.toString("", 209)).append(token).toString();
        } catch (Exception e) {
            result = new Result2.Failure<>(e);
            XorStrings.getChars(3, "");
        }

        // create error data object in preparation for transporting to necessary bus
        ResponseError error;
        if (registrationMode == MODE_ENABLE) {
            error = new NetworkError2(result);
        } else {
            error = new ValidationError(result);
        }

        // Send error object with token onto specified bus that will be used handle the enabling / disabling of the push notification.
        if (registrationMode == MODE_ENABLE) {
            pushBus.getEventBus().post(error);
        } else {
            localBus.getEventBus().post(error);
        }
    }

    @Subscribe
    public void onRegistrationResult(ValidationError error) {
        // register the token on success
        if (error.getError().isSuccess()) {
            eventBus.register(new PushTokenRequest(error.getError().getValue()));
        }
    }

    @Subscribe
    public void onSyncResult(UnregisterDeviceRequest result) {
        // switch off notifications on successful unregister request to back end
        if (result.isSuccessful()) {
            storeEnabledFlag(appContext, false);
        }
    }

    @Subscribe
    public void onRefreshRequested(ToggleState state) {
        // refresh firebase generated token if enabled
        if (state.getEnabled() || readEnabledFlag()) {
            refreshToken();
        }
    }

    @Subscribe
    public void onEnableChanged(StatusCode enableStatus) {
        if (enableStatus.getStatus() == 1) {
            storeEnabledFlag(appContext, true);
        }
    }

    public void unsubscribe() {
        try {
            ServiceLocator.getInstance(EventBusManager.class).unregister(this);
            localBus.unregister(this);
        } catch (InjectionException ignored) {
        }
    }

    public void refreshToken() {
        // only refresh the firebase messaging token if the user has enabled push notifications
        if (pushSettings.isEnabled()) {
            requestToken(MODE_DISABLE);
        }
    }
}
