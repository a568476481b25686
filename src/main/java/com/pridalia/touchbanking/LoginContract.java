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
}
