package com.pridalia.touchbanking;

import android.content.Intent;

import java.util.List;

/**
 * Presenter of the login form (LoginFragment). The credentials logic lives in {@link LoginPresenter};
 * this class forwards the form's calls to it and relays its view calls back to the form.
 */
public class LoginPresenterImpl implements LoginContract.LoginPresenter, LoginContract.CredentialsView {

    private final LoginContract.LoginView2 view;
    private final LoginContract.CredentialsPresenter logic;
    private boolean challengeShown;

    public LoginPresenterImpl(LoginContract.LoginView2 view) {
        this.view = view;
        this.logic = new com.pridalia.touchbanking.LoginPresenter(this);
    }

    // The form's calls

    @Override public void login(String username, String password) {
        logic.onCredentialsSubmitted(username, password);
    }

    @Override public void onUsernameChanged(String username) {
        logic.onUsernameEntered(username);
    }

    @Override public void onPasswordChanged(String password) {
        logic.onPasswordEntered(password);
    }

    @Override public void onUsernameFocusChanged(boolean hasFocus, String username) {
        logic.onUsernameFocusChanged(hasFocus, username);
    }

    @Override public void onPasswordFocusChanged(boolean hasFocus, String password) {
        logic.onPasswordFocusChanged(hasFocus, password);
    }

    @Override public boolean isUsernameValid(String username) {
        return logic.validateUsername(username);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        logic.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void enroll() {
        logic.selectDefaultAccount();
    }

    @Override public void forgotPassword() {
        logic.requestLogin();
    }

    @Override public void reset() {
        view.clearUsernameError();
        view.clearPasswordError();
    }

    @Override public void refresh() {
        logic.onResume();
    }

    @Override public void resume() {
        logic.onResume();
        logic.verifyFingerprint();
    }

    @Override public void changeUser() {
        logic.resetState();
    }

    @Override public String getInstructionValue() {
        return logic.getUsername();
    }

    @Override public void skipSetup() {
        view.onNormalLogin();
    }

    @Override public void requestInstantBalance() {
        logic.onFingerprintRequested();
    }

    @Override public void loginWithFingerprint() {
        logic.startFingerprintLogin();
    }

    @Override public void onStart() {
        logic.register();
    }

    @Override public void onStop() {
        logic.unregister();
    }

    // The credentials logic's view calls, relayed to the form

    @Override public void showProgress() {
        view.onLoginStart();
    }

    @Override public void hideProgress() {
        view.onLoginEnd();
    }

    @Override public void showErrorResult(ItemInfo result) {
        view.showAlert(result);
    }

    @Override public void openAuthLink(String href, String ssoToken, String rel) {
        view.onNavigationAction(href, ssoToken, rel);
    }

    @Override public void showError() {
        view.showFeatureUnavailable();
    }

    @Override public void showUnknownError() {
        view.showAccessDenied();
    }

    @Override public String getSecureNowInfo() {
        return view.getDeviceName();
    }

    @Override public void showBrandedLoginScreen() {
        view.applyDefaultBackground();
    }

    @Override public void showLoginScreen() {
        view.applyBackground();
    }

    @Override public void showBrandingLoading() {
        view.showAppBar();
    }

    @Override public void showBrandingDone() {
        view.showBankLogo();
    }

    @Override public void showLaunchScreen() {
        view.hideAppBar();
    }

    @Override public void showLoginForm() {
        view.showBankLogo();
    }

    @Override public void showFingerprintHint() {
        view.showEnrollment();
    }

    @Override public void showPasswordPrompt() {
        view.showForgotPasswordLink();
    }

    @Override public void showAdvertisement() {
        view.showAdvertisement();
    }

    @Override public void setFingerprintEnabled(boolean enabled) {
        view.setInstantBalanceVisible(enabled);
    }

    @Override public void navigateHome() {
        view.onLoginEnd();
    }

    @Override public boolean isRememberChecked() {
        return view.isRememberMeChecked();
    }

    @Override public void showLoginMessage(String message) {
        view.showErrorDialog(message);
    }

    @Override public void closeScreen() {
        view.closeSession();
    }

    @Override public void showSessionExpired() {
        view.resetSession();
    }

    @Override public void showLoggedOut() {
        view.stopSession();
    }

    @Override public void completeLogin() {
        view.trackSecureNowLogin();
        // A challenge (answered in SharedMfaActivity, result 4010) or the terms (navigateTo, once fetched) come first.
        UserSession session = nz.co.lorvario.toolkit.core.module.ServiceLocator.getInstance(UserSession.class);
        if (!challengeShown && !session.hasSavedAccounts() && !session.requiresUnlock()) {
            view.finishLogin();
        }
        challengeShown = false;
    }

    @Override public void showChallengeError(AuthChallenge challenge, String url) {
        challengeShown = true;
        view.showSecurityQuestion(challenge, url);
    }

    @Override public void openDynamicLink(String href) {
        view.onNavigationAction(href, null, null);
    }

    @Override public void showTimeout() {
        view.resetSession();
    }

    /** The terms that the server asks for (selectAccount: must accept, home: updated), shown by the login activity. */
    @Override public void navigateTo(Navigator.NavigationDestination destination) {
        ((nz.co.lorvario.phone.login.LoginActivity) ((android.support.v4.app.Fragment) view).getActivity()).navigateTo(destination);
    }

    @Override public void showAccounts(List<AccountDisplayInfo> accounts) {
        view.showAccountList(accounts);
    }

    @Override public void clearUsernameError() {
        view.clearUsernameError();
    }

    @Override public void clearPasswordError() {
        view.clearPasswordError();
    }

    @Override public void showUsernameError(LoginContract.LoginError error) {
        view.showUsernameError(error);
    }

    @Override public void showPasswordError(LoginContract.LoginError error) {
        view.showPasswordError(error);
    }

    @Override public void showLoginOptions() {
        view.onNormalLogin();
    }

    @Override public void showSavedUsername(String username) {
        view.setUsername(username);
    }

    @Override public void showStartup() {
        view.buildFooter();
    }

    @Override public void showFingerprintFallback() {
        view.onInstantBalanceSetup();
    }

    @Override public void showEmptyFields() {
        view.clearUsername();
        view.clearPassword();
    }

    @Override public void showDataError() {
        view.showFeatureUnavailable();
    }

    @Override public void showFingerprintPrompt(String username) {
        view.showHelpDialog(username);
    }

    @Override public void showFingerprintSetup() {
        view.onFingerprintHelp();
    }
}
