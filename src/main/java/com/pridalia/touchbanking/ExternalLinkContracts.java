/*
 * Pairs the view and presenter interfaces for the external-link screen. The presenter takes
 * lifecycle calls, link clicks, URL handling and terms choices. It drives the view through
 * loading, dialog, intent, web page and result calls. ExternalLinkHandler is the presenter
 * implementation.
 */
package com.pridalia.touchbanking;

import android.content.Intent;
import android.content.pm.PackageManager;

public class ExternalLinkContracts {

    public interface ExternalLinkView {

        void closeOnAccept();

        void hideLoading();

        public void showLoading();

        public void launchIntent(Intent intent);

        public void showDialog(int titleId, int messageId);

        public void showErrorDialog(int titleId, int messageId);

        public void openWebPage(String url);

        public void close();

        public void showResult(String result);
    }


    public interface ExternalLinkPresenter {
        void onStart();

        void onStop();

        void onDestroy();

        /**
         * The androidVersion argument decides in ExternalLinkHandler whether the view opens the
         * page or the page is fetched.
         */
        void onLinkClicked(String url, String userAgent, int androidVersion);

        void onAcceptTerms();

        void onDeclineTerms();

        void handleUrl(PackageManager packageManager, String url);

    }

}
