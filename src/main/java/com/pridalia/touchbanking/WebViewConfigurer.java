/*
 * Resets a WebView and prepares it for fresh loads. History, cache and form data are cleared,
 * JavaScript is enabled, the cache is bypassed, form data is not saved and images load
 * automatically. A default WebChromeClient is installed, scroll bars use style 0, and the view
 * then takes focus.
 */
package com.pridalia.touchbanking;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewConfigurer {
  public static void configure(WebView view) {
    view.clearHistory();
    String flag = "0";
    int step;
    if (Integer.parseInt("0") != 0) {
      step = 8;
    } else {
      view.clearCache(true);
      flag = "15";
      step = 7;
    }
    WebSettings settings;
    int offset;
    if (step != 0) {
      view.clearFormData();
      settings = view.getSettings();
      flag = "0";
      offset = 0;
    } else {
      offset = step + 7;
      settings = null;
    }
    // Each flag and offset test is set by the step before it, so every setting in this method is
    // applied, in this order.
    if (Integer.parseInt(flag) != 0) {
      offset += 10;
    } else {
      settings.setJavaScriptEnabled(true);
      settings = view.getSettings();
      offset += 6;
      flag = "15";
    }
    if (offset != 0) {
      // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so content is always fetched from the network.
      settings.setCacheMode(2);
      settings = view.getSettings();
      flag = "0";
      offset = 0;
    } else {
      offset += 4;
    }
    if (Integer.parseInt(flag) != 0) {
      offset += 9;
    } else {
      settings.setSaveFormData(false);
      settings = view.getSettings();
      offset += 10;
      flag = "15";
    }
    if (offset != 0) {
      settings.setLoadsImagesAutomatically(true);
      view.setWebChromeClient(new WebChromeClient());
      flag = "0";
    }
    if (Integer.parseInt(flag) == 0) {
      view.setScrollBarStyle(0);
    }
    // 130 is View.FOCUS_DOWN.
    view.requestFocus(130);
  }
}
