package com.pridalia.touchbanking;

/**
 * Contract between the fingerprint settings screen and the presenter that registers or deletes the device's
 * fingerprint token.
 */
public interface FingerprintHost {

    interface SettingsViewCallbacks {
        void showDisclaimer(boolean fingerprintOn);

        void hideDisclaimer(boolean fingerprintOn);

        void onFingerprintEnabled();

        void onFingerprintDisabled();

        void requestFingerprintSetup();
    }

    interface PresenterCallbacks {
        boolean isRegistered();

        void clearInvalidToken();

        void onSetupRequested();

        void startRegistration();

        void onFingerprintConfirmed();

        void registerForEvents();

        void unregisterFromEvents();
    }
}
