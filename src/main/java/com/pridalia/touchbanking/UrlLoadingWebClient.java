package com.pridalia.touchbanking;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.android.volley.R$1;

public class UrlLoadingWebClient extends ErrorAwareWebViewClient {
    private boolean pageLoaded = false;

    public UrlLoadingWebClient(ErrorMessageProvider errorMessageProvider, Condition network, ErrorAwareWebViewClient.PageListener pageListener) {
        super(errorMessageProvider, network, pageListener);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The decoded URL is loaded only once per page start
        String argument = XorStrings.getChars(3, "");
        String format = String.format(R$1.toString("7?)araqmur=-z", 253), argument);
        if(!this.pageLoaded) {
            view.loadUrl(format);
            this.pageLoaded = true;
        }

        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        try {
            super.onPageStarted(view, url, favicon);
            this.pageLoaded = false;
        } catch (PageStartException e) {
        }
    }
}
