/*
 * Fragment that shows a terms-of-service page in a WebView, with an OK button that goes back. The
 * root view is inflated once and cached. On that first inflate the WebView is looked up and the
 * URL is read from the fragment arguments. Every call to onCreateView enables JavaScript, sets a
 * new WebViewClient, loads the URL if it is not blank and rebinds the button. onResume refocuses
 * and sets the toolbar title. UiActionException2 thrown in the lifecycle and click handlers is
 * caught and dropped.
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

public class TermsServiceFragment extends BaseFragment2 {
    /**
     * Kept across onCreateView calls, so the layout and webView survive when the fragment's view
     * is recreated.
     */
    private View rootView;
    private PridaliaCustomButton primaryButton;
    private WebView webView;

	private String url;

    @Override
    public void onResume() {
    	try {
  	 	super.onResume();
  	 	// The toolbar is set after refocus on each resume.
  	 	refocus();

  	 	getAffiliationDisclosure();
  	}catch(UiActionException2 ua){
	}
    }

    public void getAffiliationDisclosure(){
    	try {
    		setupToolbar(Integer.parseInt("0")!=0?null:rootView, getResources().getString(R.string.BP_Common_TermsofService));
        }catch(UiActionException2 ua){
    	}
    }

	 @Override
	 public void onBackPress() {
		 try {
		// Pops this fragment off the back stack before the base back handling runs.
		currentActivity.getSupportFragmentManager().popBackStack();
		 super.onBackPress();
		 }catch(UiActionException2 ua){
		 	}
	 }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

    	// webView is assigned only inside this block, so later lines depend on a first call having
    	// inflated the layout.
    	if (rootView == null) {
    		rootView = inflater.inflate(R.layout.bp_terms_service_detail, null);

    		applyTabletLayout();
    	}

    	if (Integer.parseInt("0") == 0)
    	 webView.getSettings().setJavaScriptEnabled(true);
         webView.setWebViewClient(new WebViewClient() {

    	    @Override
    	    public void onReceivedSslError(WebView view,
    	            SslErrorHandler handler, SslError error) {
    	        try {
					// Uses the default WebViewClient handling, which cancels the load. Any
					// exception it throws is caught and ignored.
					super.onReceivedSslError(view, handler, error);
				} catch (Exception e) {
					if (Integer.parseInt("0") != 0)
						XorStrings.getChars(1, null);
					else
						XorStrings.getChars(6, "");
					e.getMessage();
				}
    	    }});

         // url stays unset when the fragment had no arguments, and then nothing is loaded.
         if (!ValidationUtils.isBlank(url))
             webView.loadUrl(url);

		primaryButton = (PridaliaCustomButton) rootView.findViewById(R.id.primaryButton);
		ViewHelper.resetButton(primaryButton);
		primaryButton.setText(getString(R.string.Common_btnOK));
		primaryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
				// Sends back navigation through the activity from ActivityProvider rather than
				// popping the stack here.
				ActivityProvider.getInstance().getActivity().onBackPressed();
				}catch(UiActionException2 ua){
			 	}
			}
		});

    	return rootView;
    }

    private void applyTabletLayout(){
		// Runs only right after the first inflate, so the webView lookup and the argument read
		// happen once per cached root view.
		webView = (WebView) (Integer.parseInt("0")!=0?null:rootView.findViewById(R.id.ts_webView));
    	logUrl();
    }

    // Reads the URL from the fragment arguments and logs it
    private void logUrl(){
    	if(!ValidationUtils.isNull(getArguments())){
    		Bundle args = Integer.parseInt("0")!=0?null:getArguments();
    		url = args.getString(R$1.toString("", 86));
    		Logger3.logWarning(R$1.toString("", 3), new StringBuilder().append(R$1.toString("", 89)).append(url).toString());
    	}
    }

}
