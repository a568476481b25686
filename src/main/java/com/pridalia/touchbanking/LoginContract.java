package com.pridalia.touchbanking;

import java.util.List;

/**
 * Views and presenters of the start-up screens: bank list (BankListFragment, OnboardingPresenter)
 * and app code (AppCodeFragment, SignInPresenter).
 */
public interface LoginContract {

    /** Shows an upgrade alert and follows its links (ErrorHandler). */
    interface ResultCallback {
        void showScreen(ActionPayload payload);

        void openUrl(String url);

        void launchIntent();
    }

    interface OnboardingContract {
        void onDownloadComplete();

        void onBrandingReceived(AuthToken2 bank);

        void handleError();
    }

    interface BankListView extends ResultCallback {
        void login(ItemInfo itemInfo);

        void showToast(String error);

        void openLoginActivity(boolean isScriptedLogin);

        void showBanks(List<AuthToken2> banks);

        void showProgress();

        void hideProgress();

        void restartApp();

        void logout();

        void showEmptyState();

        void loadBanks();
    }

    interface SignInContract {
        void onUsernameChanged(String username);

        void signIn(String username);

        void onCancel();
    }

    interface AppCodeView extends ResultCallback {
        void clearAppCodeError();

        void showFailure(ItemInfo itemInfo);

        void showMessage(String message);

        void showAppCodeValidity(boolean validAppCode);

        void dismissDialog();

        void showProgress();

        void hideProgress();

        void scheduleActivation();

        void resetSession();
    }

    /** Errors shown under the username and password fields. */
    enum LoginError {
        EMPTY,
        INVALID
    }

    /** The login form (LoginFragment), as LoginPresenterImpl drives it. */
    interface LoginView2 {
        void showPasswordError(LoginError error);

        void showUsernameError(LoginError error);

        void clearPasswordError();

        void clearUsernameError();

        void clearPassword();

        void clearUsername();

        void navigateTo(LoginRouter.Screen nextState);

        void showAlert(ItemInfo itemInfo);

        void showSecurityQuestion(AuthChallenge challenge, String url);

        void setUsername(String username);

        void onNavigationAction(String url, String userId, String tile);

        void setInstantBalanceVisible(boolean isVisible);

        void showFeatureUnavailable();

        void showAccessDenied();

        void onInstantBalanceSetup();

        void onFingerprintHelp();

        void onNormalLogin();

        void showEnrollment();

        void showForgotPasswordLink();

        void showAdvertisement();

        void resetSession();

        void closeSession();

        void stopSession();

        void goToLogout();

        void showHelpDialog(String title);

        void showAccountList(List<AccountDisplayInfo> models);

        void onLoginStart();

        void onLoginEnd();

        void onEnrollUser(String url);

        void applyBackground();

        void applyDefaultBackground();

        void showBankLogo();

        void hideBankLogo();

        void showAppBar();

        void hideAppBar();

        void showErrorDialog(String message);

        void finishLogin();

        void buildFooter();

        void trackSecureNowLogin();

        String getDeviceName();

        boolean isRememberMeChecked();
    }

    /** What the login form asks of its presenter (LoginPresenterImpl). */
    interface LoginPresenter {
        void login(String username, String password);

        void onUsernameChanged(String username);

        void onPasswordChanged(String password);

        void onUsernameFocusChanged(boolean hasFocus, String username);

        void onPasswordFocusChanged(boolean hasFocus, String password);

        boolean isUsernameValid(String username);

        void onActivityResult(int requestCode, int resultCode, android.content.Intent data);

        void enroll();

        void forgotPassword();

        void reset();

        void refresh();

        void resume();

        void changeUser();

        String getInstructionValue();

        void skipSetup();

        void requestInstantBalance();

        void loginWithFingerprint();

        void onStart();

        void onStop();
    }

    /** The view that the credentials logic (LoginPresenter) reports to; LoginPresenterImpl relays it to LoginView2. */
    interface CredentialsView {
        void showProgress();

        void hideProgress();

        void showErrorResult(ItemInfo result);

        void openAuthLink(String href, String ssoToken, String rel);

        void showError();

        void showUnknownError();

        String getSecureNowInfo();

        void showBrandedLoginScreen();

        void showLoginScreen();

        void showBrandingLoading();

        void showBrandingDone();

        void showLaunchScreen();

        void showLoginForm();

        void showFingerprintHint();

        void showPasswordPrompt();

        void showAdvertisement();

        void setFingerprintEnabled(boolean enabled);

        void navigateHome();

        boolean isRememberChecked();

        void showLoginMessage(String message);

        void closeScreen();

        void showSessionExpired();

        void showLoggedOut();

        void completeLogin();

        void showChallengeError(AuthChallenge challenge, String url);

        void openDynamicLink(String href);

        void showTimeout();

        void navigateTo(Navigator.NavigationDestination destination);

        void showAccounts(List<AccountDisplayInfo> accounts);

        void clearUsernameError();

        void clearPasswordError();

        void showUsernameError(LoginError error);

        void showPasswordError(LoginError error);

        void showLoginOptions();

        void showSavedUsername(String username);

        void showStartup();

        void showFingerprintFallback();

        void showEmptyFields();

        void showDataError();

        void showFingerprintPrompt(String username);

        void showFingerprintSetup();
    }

    /** The credentials logic (LoginPresenter): login calls, links, instant balance, fingerprint. */
    interface CredentialsPresenter {
        void register();

        void unregister();

        void onActivityResult(int requestCode, int resultCode, android.content.Intent data);

        void onUsernameEntered(String value);

        void onPasswordEntered(String value);

        void onCredentialsSubmitted(String username, String password);

        void onUsernameFocusChanged(boolean focus, String value);

        void onPasswordFocusChanged(boolean focus, String value);

        boolean validateUsername(String username);

        boolean validatePassword(String password);

        void handleBack();

        void onResume();

        void onFingerprintRequested();

        void resetState();

        void requestLogin();

        void selectDefaultAccount();

        void openRecovery();

        void onDataError();

        void verifyFingerprint();

        void startFingerprintLogin();

        String getUsername();
    }
}
