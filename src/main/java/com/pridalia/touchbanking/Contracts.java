package com.pridalia.touchbanking;

import java.io.Serializable;

/**
 * Stand-in: views and presenters of the splash and terms screens.
 */
public class Contracts {

    /**
     * Splash/start-up presenter (SplashPresenter), driven by the launcher activity.
     */
    public interface LoginListener {
        void start(String userId, boolean clear);

        void attach();

        void detach();

        void retry();

        void onSuccess(Serializable results);

        void onAction(String action);

        void onError(Serializable error);
    }

    /**
     * The launcher activity, as SplashPresenter drives it.
     */
    public interface LoginView {
        void show(Navigator.NavigationDestination destination);

        void show(ItemInfo result);

        void showRetry();

        void showProgress();

        void hideProgress();

        void showLoading();

        void finishLoading();
    }

    /**
     * Terms presenter (HomePresenter).
     */
    public interface PresenterCallbacks {
        void attach();

        void detach();

        void retry();

        boolean requestRating();

        void acceptTerms();

        void proceed();
    }

    /**
     * The screen that HomePresenter drives.
     */
    public interface HomeView {
        void showProgress();

        void hideProgress();

        void showError(ItemInfo result);

        void showRetry();

        void showLoggedOut();

        void showTimeout();

        void refresh();

        void showNext();
    }
}
