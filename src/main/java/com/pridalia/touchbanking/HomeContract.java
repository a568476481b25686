package com.pridalia.touchbanking;

import java.util.List;

/**
 * Stand-in: the home screen's view and presenter, as HomePresenterImpl uses them.
 */
public interface HomeContract {

    interface View2 {
        void showProgress();

        void hideProgress();

        /** The user's registered phones, for out-of-band verification. */
        void showLinks(List<RegisteredPhone> phones);

        void showLoginState(AgentAvailability state);

        void showTerms();

        void showError(ItemInfo error);

        void setLoading(boolean loading);

        /** Shows the dialog with the given id (1000 and up). */
        void showDialog(int id);

        void showDefaultScreen();

        void showAlternateScreen();

        void continueFlow();
    }

    interface Presenter {
        void registerSubscribers();

        void unregisterSubscribers();

        void proceed();

        void handleBack();

        boolean isLocked();

        boolean isEnrolled();

        boolean isGuest();

        void loadAccounts();

        void checkSession();

        void refresh();

        void handleNavigation();

        void onSessionExpired();

        void onTimeout();

        void navigateOnLaunch();
    }
}
