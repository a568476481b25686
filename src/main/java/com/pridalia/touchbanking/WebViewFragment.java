/*
 * Shows a web page. onCreateView inflates the layout, finds and configures the WebView, tints the
 * status bar with the theme's primary colour and then loads a URL read from the arguments bundle.
 * setupWebView must run before loadUrlFromArguments, because the latter uses the webView field
 * that setupWebView sets.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.volley.R$1;

public class WebViewFragment extends BaseSecureActivity
{
	public static final String TAG = WebViewFragment.class.getSimpleName();
	
	public static final String URL_KEY = "urlKey";
	
	private WebView webView;
	
	private void loadUrlFromArguments()
	{
		Bundle arguments = getArguments();
		int flag = Integer.parseInt("0");
		int base = 0;
		String fallback = null;
		int step;
		String encoded;
		int shift;
		if (flag != 0) {
			step = 14;
			encoded = null;
			shift = 0;
		}
		else {
			base = -22;
			shift = 53;
			encoded = "";
			step = 4;
		}
		// The parsed flag is 0, so step is 4 and the URL is read from the arguments under the key
		// decoded with -22 - 53 = -75. The null fallback is used only when step is 0.
		String url = step != 0 ? arguments.getString(R$1.toString(encoded, base - shift)) : fallback;
		webView.loadUrl(url);
	}
	
	private void setupWebView(View view)
	{
		// A WebViewException thrown during lookup or configuration is swallowed, and onCreateView
		// still goes on to load the URL.
		try
		{
			webView = ((WebView)view.findViewById(R.id.webView));
			WebViewConfigurer.configure(webView);
		}
		catch (WebViewException exception)
		{
		}
	}
	
	@Override
	public void onDialogStateChanged(BaseSecureActivity.DialogStateEvent paramDialogStateEvent) {}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_webview, container, false);
		String number = "0";
		int flag = Integer.parseInt("0");
		FragmentActivity activity = null;
		int step;
		if (flag != 0) {
			step = 14;
			view = null;
		} else {
			setupWebView(view);
			number = "29";
			step = 9;
		}
		int colorAttr;
		if (step != 0) {
			activity = getActivity();
			colorAttr = R.attr.colorPrimary;
			number = "0";
		} else {
			colorAttr = 1;
		}
		// number is "0" again after the second branch, so the colour is resolved from colorPrimary
		// against the activity rather than being the raw attribute id.
		ViewStyler.setStatusBarColor(activity, Integer.parseInt(number) == 0 ? ViewStyler.resolveThemeColor(colorAttr, getActivity()) : colorAttr);
		loadUrlFromArguments();
		return view;
	}
}
