/*
 * Forwards a Firebase instance ID success callback to PushRegistrationManager. It keeps the
 * registration mode chosen when the token was requested, and handleTokenResult uses that mode to
 * post the result to the push bus or the local bus.
 */
package com.pridalia.touchbanking;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

/**
 * Success listener to retrieve refreshed firebase messaging token
 */
public final class TokenSuccessListener implements OnSuccessListener {

    private final PushRegistrationManager owner;
    private final int registrationMode;

    public TokenSuccessListener(final PushRegistrationManager pushRegistrationManager, final int registrationMode) {
        this.owner = pushRegistrationManager;
        this.registrationMode = registrationMode;
    }

    @Override
    public void onSuccess(final Object task) {
        try {
            // The raw callback object is cast to InstanceIdResult. A SubscriberException thrown
            // while handling the result is swallowed here.
            owner.handleTokenResult(registrationMode, (InstanceIdResult) task);
        } catch (SubscriberException ignored) {

        }
    }
}
