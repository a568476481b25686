/*
 * Shows a terms-of-service page in a web view, with an OK button that closes the screen.
 * onCreateView inflates the layout only on its first call, then on every call looks up the web
 * view and button, reads the URL from the fragment arguments, enables JavaScript and installs a
 * client. That client logs load and HTTP errors and passes SSL errors to the default handling. A
 * non-blank URL is logged and loaded. The OK button and onBackPress both pop the fragment back
 * stack, and onResume refocuses and sets the toolbar title.
 */
package com.pridalia.touchbanking;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.fsvframework.R;

public class TermsServiceDetailFragment extends BaseFragment2 {

    private String url;
    private WebView webView;
    private PridaliaCustomButton primaryButton;
    private View rootView;


    public TermsServiceDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Only reads the URL from the fragment arguments; without arguments url keeps its earlier
     * value, possibly null.
     */
    private final void applyTabletLayout() {
        if(!ValidationUtils.isNull(getArguments())) {
            url = getArguments().getString(XorStrings.getChars(7*3, "pT~tu[|nx{reovVVI"));
        }
    }

    /**
     * Finds the web view and OK button with findViewById on rootView, so rootView must be inflated
     * first; it sets the label and routes clicks to onBackPress.
     */
    private final void getAffiliationDisclosure() {
        webView = (WebView) rootView.findViewById(R.id.ts_webView);
        primaryButton = (PridaliaCustomButton) rootView.findViewById(R.id.primaryButton);
        ViewHelper.resetButton(primaryButton);
        primaryButton.setText(getString(R.string.Common_btnOK));
        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Shares onBackPress with back navigation, so both paths pop the back stack.
                    onBackPress();
                } catch (TermsBackPressException bpe){}
            }
        });
    }

    @Override
    public void onBackPress() {
        try {
            // Pops the back stack before the base back handling; a TermsBackPressException from
            // either step is swallowed.
            BaseFragment2.currentActivity.getSupportFragmentManager().popBackStack();
            super.onBackPress();
        } catch (TermsBackPressException bpe){}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(rootView == null) {
            // Later calls reuse this view but still repeat the lookups, argument read and client
            // setup below.
            rootView = inflater.inflate(R.layout.bp_terms_service_detail, null);
        }
        // Must follow inflation, since it looks up views inside rootView.
        getAffiliationDisclosure();

        applyTabletLayout();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Load failures are only logged; nothing is retried or shown to the user.
                Logger3.logWarning(R$1.toString("Cuzfx+", 6), error.toString());
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // HTTP error responses are logged with the response's string form and nothing
                // else.
                Logger3.logWarning(XorStrings.getChars(4, "Awthz)b\u007fx}"), errorResponse.toString());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                try{
                    // Leaves the SSL decision to the default WebViewClient handling; an exception
                    // from it is caught here.
                    super.onReceivedSslError(view, handler, error);
                }catch(Exception ex){
                    XorStrings.getChars(21, "5arzos~k");
                    ex.getMessage();
                }

            }

        });
        if(!ValidationUtils.isBlank(url)) {
            // Logs the URL with a suffix, then loads it.
            Logger3.logInfo(R$1.toString("?9512\u007fafpfahci|", 122),
                    new StringBuilder().append(url).append(XorStrings.getChars(99, "nihk")).toString());
            webView.loadUrl(url);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            refocus();
            // Title comes from a string resource, so it follows the device locale.
            setupToolbar(rootView, getResources().getString(R.string.ebill_terms_and_conditions));
        }catch (TermsBackPressException bpe){}
    }
}
