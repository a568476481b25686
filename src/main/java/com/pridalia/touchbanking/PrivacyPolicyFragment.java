/*
 * Shows a privacy policy page in a WebView, loading the URL passed in the fragment's arguments.
 * The layout is inflated once and cached. The WebView setup, back button wiring and page load run
 * again on every onCreateView, and the toolbar title is set on each resume.
 */
package com.pridalia.touchbanking;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.fsvframework.R;

public class PrivacyPolicyFragment extends BaseFragment2 {

    private View rootView;
    private WebView webView;
    private PridaliaCustomButton backButton;
    /**
     * Set from the arguments in onCreateView; it stays null when no bundle is supplied or the
     * checked key is absent.
     */
    private  String privacyPolicyUrl;

    @Override
    public void onBackPress() {
        try {
            // Pops the top entry without checking the back stack size, then runs the base back
            // handling.
            BaseFragment2.currentActivity.getSupportFragmentManager().popBackStack();

            super.onBackPress();
        }
        catch (BackStackException ex) {

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if(rootView == null) {
            rootView =  inflater.inflate(R.layout.bp_privacy_policy_details,null);
        }

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            if ((bundle.getString(R$1.toString("", 1845)) != null)) {
                privacyPolicyUrl = this.getArguments().getString(R$1.toString("", 89));
            }
        }

        webView = (WebView) rootView.findViewById(R.id.pp_webView);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled for whatever page the URL loads.
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
                                     @Override
                                     public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                                         try {
                                             // The default WebViewClient handling cancels the load
                                             // on a certificate error, so such a page is not
                                             // displayed.
                                             super.onReceivedSslError(view, handler, error);
                                         } catch (Exception e) {
                                             XorStrings.getChars(341, "");
                                             e.getMessage();
                                         }
                                     }
                                 }
        );

        // back button
        backButton = (PridaliaCustomButton) rootView.findViewById(R.id.secondaryButton);
        backButton.setText(getResources().getText(R.string.BP_Common_Back));
        ViewHelper.clearButton(backButton);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Goes through the activity's back handling rather than popping directly, the
                    // same entry point the system back key uses.
                    ActivityProvider.getInstance().getActivity().onBackPressed();
                }
                catch (BackStackException ex) {

                }
            }
        });


        // Loads the page each time the view is created, including when a cached rootView is
        // reused.
        webView.loadUrl(privacyPolicyUrl);


        return rootView;
    }



    @Override
    public void onResume() {
        super.onResume();
        refocus();
        setupToolbar(rootView, this.getResources().getString(R.string.BP_Common_PrivacyPolicy));
    }
}
