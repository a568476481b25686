/*
 * Holder passed from the web client through the task helpers to the screen code: the client fills
 * the success flag and one of the two messages, and helpers add the next screen class and
 * sometimes a failure message. Every field keeps its Java default, false or null, until a setter
 * runs.
 */
package com.pridalia.popmoney.wsutils;

/**
 * Outcome of a call to the Popmoney web service, and of the screens' processing of it:
 * the reply body, the messages to show and the screen to open next.
 */
public class Result {
    /**
     * Set true by the client only for a 2xx reply; a helper may still reject the body afterwards.
     */
    private boolean success;
    private String successMessage;
    private String failureMessage;
    private String alertMessage;
    private String alertMessageForProfileHold;
    private boolean isProfileHold;
    private String failureScreen;
    /**
     * Class of the fragment to open next; the helpers create it with newInstance and cast it to
     * Fragment, so it needs an accessible no-argument constructor.
     */
    private Class<?> nextScreen;
    private boolean toNavigateTonextScreen;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public String getFailureMessage() {
        return failureMessage;
    }

    public void setFailureMessage(String failureMessage) {
        this.failureMessage = failureMessage;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public String getAlertMessageForProfileHold() {
        return alertMessageForProfileHold;
    }

    public void setAlertMessageForProfileHold(String alertMessageForProfileHold) {
        this.alertMessageForProfileHold = alertMessageForProfileHold;
    }

    public boolean getIsProfileHold() {
        return isProfileHold;
    }

    public void setIsProfileHold(boolean isProfileHold) {
        this.isProfileHold = isProfileHold;
    }

    public String getFailureScreen() {
        return failureScreen;
    }

    public void setFailureScreen(String failureScreen) {
        this.failureScreen = failureScreen;
    }

    public Class<?> getNextScreen() {
        return nextScreen;
    }

    public void setNextScreen(Class<?> nextScreen) {
        this.nextScreen = nextScreen;
    }

    public boolean isToNavigateTonextScreen() {
        return toNavigateTonextScreen;
    }

    public void setToNavigateTonextScreen(boolean toNavigateTonextScreen) {
        this.toNavigateTonextScreen = toNavigateTonextScreen;
    }

    @Override
    public String toString() {
        // The profile-hold, failure-screen and next-screen fields are left out of this text, while
        // the reply body is included in full.
        return "Result[success=" + success + ", successMessage=" + successMessage
                + ", failureMessage=" + failureMessage + ", alertMessage=" + alertMessage + "]";
    }
}
