/*
 * Splits the terms screen into the view that shows dialogs, loading and results, and the callbacks
 * that the view calls on its presenter.
 */
package com.pridalia.touchbanking;

/**
 * The terms and conditions screen and the presenter behind it.
 */
public interface TermsContract {

    /**
     * Implemented by the screen; the presenter calls these to update the UI and to close the
     * screen.
     */
    interface HomeView {
        void showDialog(ItemInfo item);

        void finishAccepted();

        void finishDeclined();

        void showLoading();

        void hideLoading();

        void showDeclinedError();

        void refreshSession();

        void acceptTermsRequest();
    }

    /**
     * Lifecycle and user actions passed from the screen to the presenter, implemented by
     * TermsPresenter.
     */
    interface PresenterCallbacks {
        void onViewStart();

        void onViewStop();

        void onAccept();

        void onDecline();

        void onDismiss();

        void onBackPressed();
    }
}
