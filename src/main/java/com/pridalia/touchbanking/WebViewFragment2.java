/*
 * Fragment that shows one web page. onCreateView inflates the layout, finds and configures the
 * WebView, tints the status bar with the theme's primary color, then loads the URL stored in the
 * fragment's arguments. The WebView must be looked up before the URL is loaded, so that order in
 * onCreateView has to stay.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class WebViewFragment2 extends BaseFragment5 {

	public static final String	URL_KEY	= "urlKey";

	public static final String	TAG	= WebViewFragment2.class.getSimpleName();

	private WebView				webView;



	private final void initWebView(final View view) {
		try{
			webView = (WebView) view.findViewById(R.id.webView);
			WebViewConfigurer.configure(webView);
		}catch (ResourceException2 ex) {
		}
		return;
	}

	private final void loadUrlFromArguments() {
		final Bundle arguments = getArguments();
		// getArguments must be non-null here, so the fragment has to be created with an arguments
		// Bundle holding the URL.
		final String url = (arguments.getString(XorStrings.getChars(897, "")));
		webView.loadUrl(url);
		return;
	}

	/**
	 * Dialog state changes need no handling in this fragment.
	 */
	@Override
	public void onDialogStateEvent(final BaseFragment5.DialogStateEvent event) {
		return;
	}

	@Override
	public View onCreateView(final LayoutInflater pInflater, final ViewGroup pContainer, final Bundle pSavedInstanceState) {
		final View view = pInflater.inflate(R.layout.fragment_webview, pContainer, false);
		initWebView(view);
		ButtonStyler.setDarkStatusBar(getActivity(),
				ButtonStyler.resolveThemeColor(R.attr.colorPrimary,getActivity()));
		loadUrlFromArguments();
		return view;
	}
}
