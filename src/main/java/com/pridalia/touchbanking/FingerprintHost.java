package com.pridalia.touchbanking;

/**
 * Contract between the fingerprint settings screen and the presenter that registers or deletes the device's
 * fingerprint token.
 */
public interface FingerprintHost {

    /** The fingerprint login dialog, as its authenticator reports to it. */
    interface FingerprintCallback {
        android.content.Context getContext();

        void onSucceeded(String token);

        void onDisabled();

        void onFailed();

        void onMessage(String message);

        void onHelp(String message, android.content.Intent response);

        void onLockout();

        void onCancelled();

        void onAuthenticated(android.content.Intent response);
    }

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

    /** The password step-up screen, as its presenter drives it. */
    interface TransferView extends ResultHandler {
        void updateContinueButton();

        void showNoPasswordError();

        void finishWithResult();

        void showKeyboard();

        void hideKeyboard();
    }

    /** The password step-up presenter: registers for its reply while the screen is started. */
    interface TransferPresenter extends ChallengeLifecycle {
        void register();

        @Override
        default void onStart2() {
            register();
        }

        void onInputChanged(String input);

        void onFocusChanged(boolean inputHasFocus, String input);

        void onError(String input);
    }
}
