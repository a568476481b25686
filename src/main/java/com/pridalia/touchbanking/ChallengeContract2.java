/*
 * Sets out what the security-question screen shows and what its presenter handles, from starting a
 * challenge through validating and submitting an answer to the back press.
 */
package com.pridalia.touchbanking;

/**
 * Contract between the security-question screen and its presenter.
 */
public interface ChallengeContract2 {

    /**
     * Why an answer failed validation, for showValidationError.
     */
    enum ValidationError {
        EMPTY,
        INVALID
    }

    interface ChallengeView {
        void setAnswerMaxLength(int maxLength);

        void showQuestion(String text);

        void showError(ItemInfo error);

        void showValidationError(ValidationError error);

        void setProgressVisible(boolean visible);

        void onAnswerReset(AuthChallenge challenge);

        void finishWithResult(AuthChallenge challenge);

        void clearError();

        void enableSubmit();

        void notifyDismiss();

        void showBackWarning();
    }

    /**
     * The presenter side; registerBus and unregisterBus pair up around the time the screen listens
     * for results.
     */
    interface FeatureContract {
        void attachView(ChallengeView view);

        void registerBus();

        void unregisterBus();

        void startChallenge(AuthChallenge challenge);

        void onAnswerSubmitted(String answer);

        boolean validateAnswer(String answer);

        void onAnswerReset();

        boolean onBackPressed();
    }
}
