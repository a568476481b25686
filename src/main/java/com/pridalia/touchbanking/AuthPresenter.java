package com.pridalia.touchbanking;

import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.UserNotAuthenticatedException;

import com.android.volley.R$1;

import java.security.InvalidKeyException;

/**
 * Presenter class for authenticating a specific CryptoObject type.
 */
public abstract class AuthPresenter<T extends FingerprintAuth> implements AuthContract.AuthPresenterContract {

    private static final String TAG = AuthPresenter.class.getSimpleName();
    public FingerprintAuthenticator keyManager;
    public AuthContract.AuthView view;

    /**
     * Constructs a new Presenter.
     */
    public AuthPresenter(AuthContract.AuthView view, FingerprintAuthenticator keyManager) {
        this.keyManager = keyManager;
        this.view = view;
    }

    @Override
    public void onFailed() {
        view.showAuthFailed();
    }

    @Override
    public void onMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void onLockout(String message) {
        view.showLockout(message, keyManager.createDeviceCredentialIntent());
    }

    /**
     * Checks if the Android device has the hardware and required fingerprints to support fingerprint authentication
     *
     * @return true if all conditions have been met.
     */
    @Override
    public boolean checkAuthState() {
        if (!keyManager.isHardwareAvailable()) {
            resetState();
            view.showHardwareUnavailable();
            return false;
        }
        if (!keyManager.hasEnrolledFingerprints()) {
            resetState();
            view.showNoFingerprints();
            return false;
        }
        return true;
    }

    /**
     * Begin authentication using CryptoObjects.
     */
    @Override
    public void authenticate() {
        if (!checkAuthState()) {
            return;
        }

        try {
            keyManager.authenticate(getFingerprintAuth().createCryptoObject());
        } catch (KeyPermanentlyInvalidatedException e) {
            // The enrolled fingerprints have changed, so the key can no longer be used
            resetState();
            view.showKeyInvalidated();
        } catch (UserNotAuthenticatedException e) {
            // The user has to confirm their device credential first
            resetState();
            view.launchDeviceCredential(keyManager.createDeviceCredentialIntent());
        } catch (InvalidKeyException e) {
            R$1.toString("\u0006>'3?=1v<= z>$>;/4(--d-'78,$.(", 207);
            resetState();
            view.showAuthFailed();
        }
    }

    /**
     * The type of CryptoObject in use by this class
     */
    public abstract T getFingerprintAuth();

    /**
     * Recreate any keys necessary for authentication
     */
    public abstract void resetState();

    @Override
    public void onAuthRetry() {
        keyManager.cancelAuthentication();
    }

}
