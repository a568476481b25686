package com.pridalia.touchbanking;

import android.content.Intent;

/**
 * Contracts defining interactions between Presenters (viewmodels) and Views (activitys/fragments).
 */
public interface AuthContract {
    /**
     * Key for the on-device auth token. Every writer and reader must use this one constant, since
     * a value stored under one key cannot be found under another. AuthView is what a presenter
     * calls to show results. AuthPresenterContract also receives
     * FingerprintAuthenticator.Callback2 events, so authenticator results go straight to the
     * presenter.
     */
    String AUTH_TOKEN_KEY = "APP_ON_DEVICE_AUTH_TOKEN";

    /**
     * A View component that allows a Presenter (viewmodel) to display messages to the User.
     */
    interface AuthView {

        /**
         * Shows a message explaining that the user's lock screen password is required for authentication.
         *
         * @param intent intent to launch lock screen
         */
        void launchDeviceCredential(Intent intent);

        /**
         * Shows a message explaining that the user's fingerprint is locked out.
         *
         * @param message user message
         * @param intent intent to launch lock screen
         */
        void showLockout(String message, Intent intent);

        /**
         * Shows a failure message
         */
        void showAuthFailed();

        /**
         * Shows a failure message and asks the user to enter their password in the password screen.
         */
        void showKeyInvalidated();

        /**
         * Shows a general purpose message.
         *
         * @param message user message
         */
        void showMessage(String message);

        /**
         * Shows a message explaining that the Android hardware requires to support fingerprints is not present.
         */
        void showHardwareUnavailable();

        /**
         * Shows a message explaining that there are no Fingerprints registered.
         */
        void showNoFingerprints();
    }

    /**
     * A Presenter for handling Fingerprint Authentication.
     */
    interface AuthPresenterContract extends FingerprintAuthenticator.Callback2 {

        /**
         * Checks if the Android device has the hardware and required fingerprints to support fingerprint authentication
         *
         * @return true if all conditions have been met.
         */
        boolean checkAuthState();

        /**
         * Starts fingerprint authentication
         */
        void authenticate();

        /**
         * Cancels any in progress authentication requests
         */
        void onAuthRetry();

    }
}
