/*
 * Stops the terms WebView from following links itself and turns each tapped URL into an intent for
 * another app. If some app can handle the intent, a confirmation dialog is shown that carries the
 * intent in an OpenLinkParcel; if none can, an error dialog is shown instead.
 */
package com.pridalia.touchbanking;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.R$1;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class TermsWebViewClient extends WebViewClient {

    public final TermsAndConditionsFragment termsFragment;

    public TermsWebViewClient(final TermsAndConditionsFragment termsFragment) {
        this.termsFragment = termsFragment;
    }

    /**
     * Always returns true, so the WebView never opens a link itself; a link leaves only through
     * the confirmation dialog.
     */
    @Override public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        final Intent intent = new Intent(R$1.toString("", 178));
        // URLs with one prefix get another prefix put in front before parsing; all other URLs are
        // used as given.
        final String fixedUrl = url.startsWith(R$1.toString("", 6)) ? new StringBuilder().append(R$1.toString("", -63 - -35)).append(url).toString() : url;
        intent.setData(Uri.parse(fixedUrl));
        final DialogController dialogController = ServiceLocator.getInstance(DialogController.class);

        if (IntentFactory.isIntentResolvable(this.termsFragment.getContext(), intent)) {
            dialogController.getDialogTag(new ClickToCallDialogFragment.Builder(this.termsFragment.getString(R.string.shared_confirmOpenCustomLink), this.termsFragment.getString(R.string.shared_btnOk))
                    .setExtra(new TermsAndConditionsFragment.OpenLinkParcel(intent))
                    .setTitle(this.termsFragment.getString(R.string.shared_btnCancel))
                    .setTag(this.termsFragment.getString(R.string.shared_dialog_confirm_title))
                    .build());
        } else {
            // The error text depends on another prefix check of the adjusted URL, choosing the
            // no-phone-app message or the no-browser message.
            dialogController.showErrorDialog(this.termsFragment.getContext(), this.termsFragment.getString(R.string.shared_dialogErrorTitle),
                    this.termsFragment.getString(fixedUrl.startsWith(R$1.toString("", 2255)) ?
                            R.string.shared_msgNoPhoneAppAvailable : R.string.shared_msgNoBrowserAvailable));
        }

        return true;
    }
}
