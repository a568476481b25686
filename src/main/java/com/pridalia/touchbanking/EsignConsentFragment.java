/*
 * Displays a consent document in a web view, with a back button that hands off to the current
 * activity's back handling. onCreateView inflates the layout once and keeps it in rootView, wiring
 * the button and web view only then. On every call it reads the URL from the fragment arguments,
 * enables JavaScript, installs a client that passes SSL errors to the default handling, and loads
 * the URL when it is not blank. onResume refocuses and sets the toolbar title, and a back press
 * pops the fragment back stack before the base handling runs.
 */
package com.pridalia.touchbanking;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.fsvframework.R;

/**
 * Shows the ESIGN Act consent document in a web view.
 */
public class EsignConsentFragment extends BaseFragment2 {

    /**
     * Inflated once and reused, so a non-null value makes onCreateView skip inflation and the
     * button and web view lookups.
     */
    private View rootView;

    private String url;
    private PridaliaCustomButton backButton;
    private WebView webView;

    /**
     * Looks up views in rootView, so it must run after inflation; the button click goes to the
     * activity from ActivityProvider, ignoring EsignBackPressException.
     */
    private final void applyTabletLayout() {
        backButton = (PridaliaCustomButton)rootView.findViewById(R.id.backBtn);
        ViewHelper.clearButton(this.backButton);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                try {
                    ActivityProvider.getInstance().getActivity().onBackPressed();
                }catch (EsignBackPressException bpe){}
            }
        });
        webView = (WebView) rootView.findViewById(R.id.es_webView);
    }

    /**
     * Without arguments, url keeps its earlier value, which may still be null.
     */
    private final void getAffiliationDisclosure() {
        if(!ValidationUtils.isNull(getArguments())) {
            url = getArguments().getString(R$1.toString("@LUDDFY^^HQZB]", 132));
            Logger3.logWarning(R$1.toString("AvoioMcxoaa|ecwFFY", 4), new StringBuilder().append(XorStrings.getChars(6, "SUZEFG@AB/*1")).append(url).toString());
        }
    }

    @Override
    public void onBackPress() {
        try {
            // Pops the back stack first, then runs the base class's back handling.
            currentActivity.getSupportFragmentManager().popBackStack();
            super.onBackPress();
        }catch (EsignBackPressException bpe){}
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.bp_esign_consent_detail, null);
            applyTabletLayout();
        }
        // Runs on every call, so the URL follows the current arguments even when the view is
        // reused.
        getAffiliationDisclosure();
        // JavaScript and the client are set again on each call, including when rootView was
        // reused.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                try{
                    super.onReceivedSslError(view, handler, error);
                }catch(Exception ex){
                    XorStrings.getChars(129, "Dz`aurngg*|ioxfuf");
                    ex.getMessage();
                }
            }

        });

        // A blank URL loads nothing and leaves the web view showing what it had.
        if(!ValidationUtils.isBlank(url)) {
            webView.loadUrl(url);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            refocus();
            setupToolbar(rootView, getResources().getString(R.string.BP_Common_ESIGNConsent));
        }catch (EsignBackPressException bpe) {}
    }
}
