/*
 * Presents the external-link screen: it checks URLs and links before passing them to the view, and
 * reports terms-and-conditions choices to analytics. handleUrl lets a URL through only if it
 * starts with one of a fixed set of prefixes, then either launches an intent or shows a no-app
 * dialog. onLinkClicked either has the view open the page or, below Android API 23, fetches it
 * through UrlFetchService. That reply comes back as a SharedErrorsLoader event to onResult, which
 * receives it only while the handler is registered with ResponseEventHandler, between onStart and
 * onStop.
 */
package com.pridalia.touchbanking;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.android.volley.R$1;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

public class ExternalLinkHandler implements ExternalLinkContracts.ExternalLinkPresenter {
    /**
     * The fixed URL prefixes that handleUrl accepts, built once when the class loads and shared by
     * all instances.
     */
    private static final String[] allowedPrefixes;
    private ExternalLinkContracts.ExternalLinkView view;
    private Resources resources;

    static {
        String[] prefixes = null;
        try {
            prefixes = new String[]{
                    StringDecoder.getChars(171, "cxy~5"),
                    R$1.toString("cxy~|*", 11),
                    StringDecoder.getChars(1947, "oyq$"),
                    R$1.toString(">5<:#7c", 83)
            };
        } catch (ListDataAlgorithmException e) {
        }
        allowedPrefixes = prefixes;
    }

    /**
     * Keeps the view and resources for later callbacks, then asks the ServiceLocator kernel to
     * inject this instance's members.
     */
    public ExternalLinkHandler(ExternalLinkContracts.ExternalLinkView view, Resources resources) {
        this.view = view;
        this.resources = resources;
        ServiceLocator.getKernel().injectMembers(this);
    }

    /**
     * Returns true when the URL begins with any allowed prefix. The check is a plain
     * case-sensitive startsWith, so a URL with a leading space or different letter case is
     * rejected.
     */
    private boolean isAllowedUrl(String url) {
        for (String allowedPrefix : allowedPrefixes) {
            if (url.startsWith(allowedPrefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Picks the dialog message for a URL that no installed app can open. Two prefix checks select
     * the phone or email message, and every other URL, such as an ordinary web address, falls
     * through to the no-browser message.
     */
    private int getNoAppMessage(String url) {
        if (url.startsWith(StringDecoder.getChars(1881, "-?7f"))) {
            return com.pridalia.paymentsplugin.R.string.shared_msgNoPhoneAppAvailable;
        }
        if (url.startsWith(R$1.toString("~u|zcw#", 2835))) {
            return com.pridalia.paymentsplugin.R.string.shared_msgNoEmailAppAvailable;
        }
        return com.pridalia.paymentsplugin.R.string.shared_msgNoBrowserAvailable;
    }

    @Override
    public void onStart() {
        try {
            // Registering is what lets onResult receive SharedErrorsLoader events; onStop must
            // undo it.
            ServiceLocator.getInstance(ResponseEventHandler.class).register(this);
        } catch (ListDataAlgorithmException e) {
        }
    }

    @Override
    public void handleUrl(PackageManager pm, String uri) {
        try {
            // A URL outside the allowed prefixes is dropped, and the view gets no dialog or other
            // feedback.
            if (!isAllowedUrl(uri)) {
                return;
            }
            Intent intent;
            // One prefix selects the first intent action, and every other allowed URL gets the
            // second; both intents carry the parsed URI as their data.
            if (uri.startsWith(StringDecoder.getChars(181, "xw~tmu!"))) {
                intent = new Intent(R$1.toString("2:1$81=t22);1t/c`plii&ZOEHYA", 115), Uri.parse(uri));
            } else {
                intent = new Intent(StringDecoder.getChars(385, "`lgvjoc&`d\u007ficz!qrfz{{8AQ\\M"), Uri.parse(uri));
            }
            // resolveActivity returns null when no activity can handle the intent, so the user
            // sees an error dialog with the message from getNoAppMessage instead of a launch.
            if (intent.resolveActivity(pm) == null) {
                view.showDialog(com.pridalia.paymentsplugin.R.string.shared_dialogErrorTitle, getNoAppMessage(uri));
                return;
            }
            view.launchIntent(intent);
        } catch (ListDataAlgorithmException e) {
        }
    }

    @Subscribe
    public void onResult(SharedErrorsLoader event) {
        // A failed request and a successful one with no body both end here. Loading is hidden, and
        // the dialog says there is no network when isNetworkError is set, otherwise that the
        // feature is unavailable.
        if (!event.isSuccessful() || event.getResult() == null) {
            this.view.hideLoading();
            ExternalLinkContracts.ExternalLinkView externalLinkView = this.view;
            int i = com.pridalia.paymentsplugin.R.string.shared_dialogErrorTitle;
            boolean networkError = event.isNetworkError();
            int i2 = com.pridalia.paymentsplugin.R.string.shared_featureNotAvailable;
            if (networkError) {
                i2 = com.pridalia.paymentsplugin.R.string.shared_noNetworkConnection;
            }
            externalLinkView.showErrorDialog(i, i2);
            return;
        }
        // On success the fetched text is handed to the view unchanged.
        this.view.showResult(event.getResult());
    }

    @Override
    public void onLinkClicked(String url, String userAgent, int androidVersion) {
        // A link goes ahead only when it is non-empty, matches Android's WEB_URL pattern and
        // starts with one fixed prefix. Anything else, including null or an empty string, gets the
        // feature-not-available dialog.
        if (!TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches() && url.startsWith(R$1.toString("ns|yy", 6))) {
            this.view.showLoading();
            // From API level 23 the view opens the page itself. Older versions fetch it with the
            // caller's user agent, and the answer returns later through onResult.
            if (androidVersion >= 23) {
                this.view.openWebPage(url);
                return;
            } else {
                ServiceLocator.getInstance(UrlFetchService.class).fetchUrl(url, userAgent);
                return;
            }
        }
        this.view.showErrorDialog(com.pridalia.paymentsplugin.R.string.shared_dialogErrorTitle,
                com.pridalia.paymentsplugin.R.string.shared_featureNotAvailable);
    }

    @Override
    public void onStop() {
        try {
            // Pairs with onStart so that no events reach this presenter after the screen stops.
            ServiceLocator.getInstance(ResponseEventHandler.class).unregister(this);
        } catch (ListDataAlgorithmException e) {
        }
    }

    @Override
    public void onAcceptTerms() {
        try {
            // The acceptance is recorded before closeOnAccept so the event is handed to the
            // tracker before the view goes away.
            AnalyticsTracker.trackAsync(new AnalyticsEvent(
                    this.resources.getString(com.pridalia.paymentsplugin.R.string.analytics_action_accept_terms_and_conditions), null));
            this.view.closeOnAccept();
        } catch (ListDataAlgorithmException e) {
        }
    }

    @Override
    public void onDeclineTerms() {
        AnalyticsEvent event = new AnalyticsEvent(
                resources.getString(com.pridalia.paymentsplugin.R.string.analytics_action_do_not_accept_terms_and_conditions), null);
        AnalyticsTracker.trackAsync(event);
        // Declining keeps the screen open and shows a dialog saying the terms must be accepted.
        view.showDialog(com.pridalia.paymentsplugin.R.string.shared_dialogErrorTitle,
                com.pridalia.paymentsplugin.R.string.paymentsPlugin_mustAcceptTnCs);
    }

    @Override
    public void onDestroy() {
        try {
            view.close();
        } catch (ListDataAlgorithmException e) {
        }
    }
}
