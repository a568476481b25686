/*
 * Turns the results of push registration steps into changes of the stored registration state and
 * into success or failure callbacks. handleTokenResponse starts a step by showing the activity's
 * progress and then either unregistering the device or requesting a new token. The other handlers
 * hide the progress again and update the RegistrationStatus taken from SubscriptionManager. Each
 * handler that takes a Callback2 calls exactly one of its two methods per call.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.Context;

import com.android.volley.R$1;
import com.pridalia.notifi.R;
import com.google.inject.Inject;

import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class AlertRegistrationHandler {
    private final NotifiApi alertService;

    private final SubscriptionManager accountRepository;

    @Inject
    public AlertRegistrationHandler(SubscriptionManager accountRepository,
                                    NotifiApi alertService) {
        this.accountRepository = accountRepository;
        this.alertService = alertService;
    }

    public final void handleSubscribeResult(Activity activity,
                                            NotificationVoidResponseEvent event,
                                            Callback2 callback) {
        ActivityHelper.hide(activity);
        if (event.isSuccessful()) {
            RegistrationStatus status;
            RegistrationStatus.RegistrationState state;

            status = accountRepository.getSubscriptions().getRegistrationStatus();
            // A successful result here marks the registration UNREGISTERED.
            state = RegistrationStatus.RegistrationState.UNREGISTERED;
            status.setState(state);
            callback.onSuccess();
        } else {
            event.notifyResult();
            callback.onFailure();
        }
    }

    public final void handleTokenResponse(Activity activity,
                                          FeatureHandler handler) {
        ActivityHelper.show(activity);
        // A registered device is unregistered with the service; any other state requests a token
        // through AlertResetHelper instead.
        if (accountRepository.getSubscriptions().getRegistrationStatus().getState()
                == RegistrationStatus.RegistrationState.REGISTERED) {
            alertService.unregisterDevice(handler.getDeviceId());
        } else {
            AlertResetHelper.clearAlertState();
        }
    }

    public final void handleAccountToken(Activity activity,
                                         NetworkError2 tokenEvent,
                                         FeatureHandler handler,
                                         Callback2 callback) {
        DialogController dialogController;
        boolean successful = tokenEvent.getError().isSuccess();
        if (successful) {
            // The token's value and the device id go to registerDevice, and onSuccess runs right
            // after the request is sent, without waiting for its reply.
            alertService.registerDevice(new PushTokenRequest(tokenEvent.getError().getValue()),
                    handler.getDeviceId());
            callback.onSuccess();
        } else {
            ActivityHelper.hide(activity);
            dialogController = ServiceLocator.getInstance(DialogController.class);
            // A failed token shows a generic system error dialog over the activity.
            dialogController.showMessageDialog(activity, activity.getString(R.string.shared_errSystemGeneral));
            callback.onFailure();
        }
    }

    public final void handleCategoriesResult(Activity activity,
                                             RegisterDeviceRequest request,
                                             Callback2 callback) {
        ActivityHelper.hide(activity);
        if (request.isSuccessful()) {
            RegistrationStatus status;
            RegistrationStatus.RegistrationState state;

            status = accountRepository.getSubscriptions().getRegistrationStatus();
            state = RegistrationStatus.RegistrationState.REGISTERED;
            status.setState(state);

            List<AlertCategory> list = accountRepository.getSubscriptions().getCategories();
            // Looks up one event type in the stored categories by a fixed key and enables it only
            // when a match is found.
            BroadcastAlertGroup.BroadcastMatch group = BroadcastAlertGroup.findEventType(list,
                    R$1.toString("", 67));

            if (group != null) {
                group.getEventType().setEnabled(true);
            }

            callback.onSuccess();
        } else {
            request.notifyResult();
            callback.onFailure();
        }
    }

    public final boolean isEnabled(Context context) {
        // Short-circuits: without Play services the stored registration status is not read.
        return PlayServicesUtil.isPlayServicesAvailable(context)
                && accountRepository.getSubscriptions().getRegistrationStatus().isEnabled();
    }

    /**
     * Receives the outcome of a handler; onFailure comes only after the event has reported its own
     * error through notifyResult, or after the error dialog has been shown.
     */
    interface Callback2 {
        void onSuccess();

        void onFailure();
    }
}
