/*
 * Adapts AuthPresenter's fingerprint flow to a FingerprintHost.FingerprintCallback. The
 * constructor wraps the callback in an AuthView and registers the presenter with the hardware
 * store. Subclasses supply the cipher provider and token deletion, which AuthPresenter reaches
 * through getFingerprintAuth and resetState.
 */
package com.pridalia.touchbanking;

import android.content.Intent;

/**
 * Fingerprint login authenticator: runs AuthPresenter's crypto-object authentication on the device's fingerprint
 * hardware and reports the outcome to a FingerprintHost.FingerprintCallback.
 */
public abstract class AbstractAuthenticator<T extends FingerprintAuth> extends AuthPresenter<T> {

    public AbstractAuthenticator(FingerprintHost.FingerprintCallback callback, FingerprintAuthenticator hardwareStore) {
        // asView is static because Java forbids using this in the arguments to super. For the same
        // reason, setCallback(this) can only come after the super call.
        super(asView(callback), hardwareStore);
        hardwareStore.setCallback(this);
    }

    /** The cipher provider whose crypto object the fingerprint unlocks. */
    public abstract T createProvider();

    /** Drops the stored token and its key. */
    public abstract void deleteToken();

    @Override
    public T getFingerprintAuth() {
        // Delegates on every call, so any reuse of a provider is up to the subclass's
        // createProvider.
        return createProvider();
    }

    @Override
    public void resetState() {
        deleteToken();
    }

    public void cancelAuthentication() {
        keyManager.cancelAuthentication();
    }

    /**
     * Several outcomes collapse into one callback: an invalidated key and no enrolled fingerprints
     * both reach onDisabled, and hardware unavailability reaches onCancelled. showLockout drops
     * its message and intent.
     */
    private static AuthContract.AuthView asView(final FingerprintHost.FingerprintCallback callback) {
        return new AuthContract.AuthView() {
            @Override
            public void launchDeviceCredential(Intent intent) {
                callback.onHelp(null, intent);
            }

            @Override
            public void showLockout(String message, Intent intent) {
                callback.onLockout();
            }

            @Override
            public void showAuthFailed() {
                callback.onFailed();
            }

            @Override
            public void showKeyInvalidated() {
                callback.onDisabled();
            }

            @Override
            public void showMessage(String message) {
                callback.onMessage(message);
            }

            @Override
            public void showHardwareUnavailable() {
                callback.onCancelled();
            }

            @Override
            public void showNoFingerprints() {
                callback.onDisabled();
            }
        };
    }
}
