/*
 * Connects a WebView's page loads to a PageListener and replaces failed loads with an error
 * message. Start and finish events reach the listener only while callbacksEnabled is true, and
 * each error callback reports a finish first so the listener can leave its loading state. Failures
 * go through showErrorPage, which hides the WebView and hands the listener a text from
 * ErrorMessageProvider; the network Condition decides between timeout and offline wording. Both
 * shouldInterceptRequest overloads answer matching URLs with a bodiless response instead of
 * letting them load.
 */
package com.pridalia.touchbanking;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.R$1;

/**
 * Extended WebViewClient which monitors any errors in the WebView.
 */
public class ErrorAwareWebViewClient extends WebViewClient {

    public interface PageListener {
        void onLoadStarted();
        void onLoadFinished();
        void onLoadError(String error);
    }

    private final ErrorMessageProvider messages;
    private final Condition network;
    private final PageListener listener;

    public ErrorAwareWebViewClient(ErrorMessageProvider messages, Condition network, PageListener listener) {
        this.messages = messages;
        this.network = network;
        this.listener = listener;
    }

    /**
     * Runs even when callbacks are disabled; INVISIBLE hides the failed page while keeping the
     * view's layout space.
     */
    public void showErrorPage(WebView view, String errorMessage) {
        try {
            view.setVisibility(View.INVISIBLE);
            listener.onLoadError(errorMessage);
        } catch (ViewException6 e) {
        }
    }

    /**
     * Gates only onLoadStarted and onLoadFinished, never onLoadError.
     */
    private boolean callbacksEnabled = true;
    public void setCallbacksEnabled(boolean callbacksEnabled) {
        try {
            this.callbacksEnabled = callbacksEnabled;
        } catch (ViewException6 e) {
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if(callbacksEnabled) {
            listener.onLoadFinished();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if(callbacksEnabled) {
            listener.onLoadStarted();
        }

        super.onPageStarted(view, url, favicon);
    }

    // Host lookup and timeout errors always show a message; other errors only before API 23.
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            super.onReceivedError(view, errorCode, description, failingUrl);

            if(callbacksEnabled) {
                listener.onLoadFinished();
            }

            String useMessage;

            // When network.isSatisfied() is true the timeout text is used, otherwise the offline
            // text.
            if (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_TIMEOUT) {
                useMessage = network.isSatisfied()
                        ? messages.getTimeoutMessage()
                        : messages.getOfflineMessage();
            } else {
                // On API 23 and above, and for ERROR_UNKNOWN, no error page is shown, though the
                // listener has already been told loading finished.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || errorCode == WebViewClient.ERROR_UNKNOWN) {
                    return;
                }
                useMessage = messages.getGenericMessage();
            }

            showErrorPage(view, useMessage);
        } catch (ViewException6 e) {
        }
    }


    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        try {
            super.onReceivedHttpError(view, request, errorResponse);
            if(callbacksEnabled) {
                listener.onLoadFinished();
            }
            // Sub-resource HTTP errors only end the loading state; only a main-frame error
            // replaces the page.
            if(request.isForMainFrame()) {
                showErrorPage(view, messages.getGenericMessage());
            }
        } catch (ViewException6 e) {
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default implementation cancels the load, so the page does not proceed past the
        // certificate error.
        super.onReceivedSslError(view, handler, error);
        if(callbacksEnabled) {
            listener.onLoadFinished();
        }
        showErrorPage(view, messages.getGenericMessage());
    }

    // matching sub-resource requests get an empty response instead of being loaded
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The isEmpty check also guards against a null path before endsWith is called.
        if(!request.isForMainFrame() && !TextUtils.isEmpty(request.getUrl().getPath())) {
            String urlPath = request.getUrl().getPath();
            if(urlPath.endsWith(XorStrings.getChars(Integer.parseInt("0") != 0 ? 1 : 4, ""))) {
                try {
                    // A null encoding and null data stream give the WebView a response with no
                    // body.
                    return new WebResourceResponse(XorStrings.getChars(4, ""), null, null);
                } catch (Exception e) {
                    getClass().getSimpleName();
                    e.getMessage();
                }
            }
        }
        return null;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Lowercasing makes the match case-insensitive, and it applies to the whole URL of any
        // request, main frame included. Because the WebResourceRequest overload does not call
        // super, this overload is reached only below API 21.
        if(url.toLowerCase().contains(XorStrings.getChars(Integer.parseInt("0") != 0 ? 1 : 6, ""))) {
            try {
                return new WebResourceResponse(R$1.toString("", 2745), null, null);
            } catch (Exception e) {
                getClass().getSimpleName();
                e.getMessage();
            }
        }
        return null;
    }
}
