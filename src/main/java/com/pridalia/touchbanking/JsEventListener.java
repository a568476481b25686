/*
 * Callback that page JavaScript can invoke once the object is exposed to a WebView.
 */
package com.pridalia.touchbanking;

import android.webkit.JavascriptInterface;

public interface JsEventListener {

    @JavascriptInterface
    void onJsEvent();
}
