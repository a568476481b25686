/*
 * Wraps the platform FingerprintManager and KeyguardManager to run a fingerprint scan and pass its
 * outcome to a Callback2. authenticate starts a scan with a fresh CancellationSignal, and
 * cancelAuthentication marks the cancel as user-made before firing that signal. The overridden
 * AuthenticationCallback methods then route success, failure, help, lockout and other errors to
 * the callback, dropping them when no callback is set and dropping errors that arrive after a user
 * cancel.
 */
package com.pridalia.touchbanking;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

public class FingerprintAuthenticator extends FingerprintManager.AuthenticationCallback {

    /**
     * onMessage receives both help text and non-lockout error text; lockout errors go to onLockout
     * instead.
     */
    public static interface Callback2 {

        void onSucceeded(FingerprintManager.CryptoObject cryptoObject);

        void onFailed();

        void onMessage(String msg);

        void onLockout(String msg);
    }

    private Callback2 callback;
    private CancellationSignal cancellationSignal;
    /**
     * Set by cancelAuthentication so the error produced by that cancel is not reported; cleared by
     * the next authenticate call or by the canceled error itself.
     */
    private boolean cancelledByUser;
    private FingerprintManager fingerprintManager;
    private KeyguardManager keyguardManager;

    /**
     * Leaves callback null, so results are dropped until setCallback is called.
     */
    public FingerprintAuthenticator(Context context) {
        initServices(context);
    }

    public FingerprintAuthenticator(Context context, Callback2 callback) {
        initServices(context);
        this.callback = callback;
    }

    private final void initServices(Context context) {
        // getSystemService returns null for a service the device does not provide, leaving the
        // field null.
        keyguardManager = (KeyguardManager) context.getSystemService(XorStrings.getChars(-12, ""));
        fingerprintManager = (FingerprintManager) context.getSystemService(XorStrings.getChars(1739, ""));
    }

    public void authenticate(FingerprintManager.CryptoObject cryptoObject) {
        // Clears the flag so a cancel from an earlier scan cannot hide this scan's errors.
        cancelledByUser = false;
        // A new signal each time, because a CancellationSignal stays cancelled once cancel has
        // been called on it.
        cancellationSignal = new CancellationSignal();
        // This object is passed as the callback, so results come back through the overrides below.
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    public boolean isHardwareAvailable() {
        try {
            // The null check covers devices without the fingerprint service.
            return fingerprintManager != null
                    && fingerprintManager.isHardwareDetected();
        }catch(CardControlsAuthException e){
            return false;
        }
    }

    public boolean hasEnrolledFingerprints() {
        try {
            return fingerprintManager.hasEnrolledFingerprints();
        }catch(CardControlsAuthException e){
            return false;
        }
    }

    public void cancelAuthentication() {
        // Nothing to cancel when no scan was started or it was already cancelled.
        if(cancellationSignal == null) {
            return;
        }
        cancelledByUser = true;
        cancellationSignal.cancel();
        // Dropping the signal makes a repeated cancel call do nothing.
        cancellationSignal = null;
    }

    public Intent createDeviceCredentialIntent() {
        try {
            // Null title and description leave the platform's default text; the returned Intent is
            // null when no secure lock screen is set.
            return keyguardManager.createConfirmDeviceCredentialIntent(null, null);
        }catch(CardControlsAuthException e){
            return null;
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // Errors after a user cancel are swallowed; the cancel itself clears the flag.
        if(cancelledByUser) {
            // Other error codes that arrive while the flag is set are dropped too but leave the
            // flag set.
            if(errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                cancelledByUser = false;
            }
            return;
        }
        if(callback == null) {
            return;
        }
        // String.valueOf turns a null error text into the word null rather than passing null on.
        if(errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
            callback.onLockout(String.valueOf(errString));
        } else {
            callback.onMessage(String.valueOf(errString));
        }
    }

    @Override
    public void onAuthenticationFailed() {
        if(callback == null) {
            return;
        }
        callback.onFailed();
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        if(callback == null) {
            return;
        }
        callback.onMessage(String.valueOf(helpString));
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        if(callback == null) {
            return;
        }
        // Passes on the CryptoObject tied to this scan.
        callback.onSucceeded(result.getCryptoObject());
    }
}
