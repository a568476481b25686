/*
 * Loads a URL from the fragment's arguments into a JavaScript-enabled web view and handles
 * downloads from it. A download the page starts goes to startDownload, which guesses a file name
 * and shows a confirm dialog. Confirmation arrives as a DownloadRequest event on
 * onDownloadConfirmed, which only works while the fragment is registered between onStart and
 * onStop. The request is then queued, behind a storage permission check when the activity can
 * request one.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.greenrobot.eventbus.Subscribe;

import kotlin.Unit;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * Shows an SSO page (e.g. statements) in a web view; a file the page offers is downloaded through
 * the download manager after the user confirms and storage permission is granted.
 */
public class DownloadHandler extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view.
        webView.setWebViewClient(new WebViewClient());
        webView.setDownloadListener(new DownloadStartListener(this));
        Bundle arguments = getArguments();
        // Without arguments, or without a value under that key, no page is loaded and the view
        // stays blank.
        String url = arguments == null ? null : arguments.getString(CharDecoder.getChars(-49, ""));
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only while the fragment is started, so a confirm posted while it is
        // stopped is not received here.
        ServiceLocator.getInstance(EventRegistry2.class).register2(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ServiceLocator.getInstance(EventRegistry2.class).unregister2(this);
    }

    public void startDownload(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // URLUtil.guessFileName takes the name from the content disposition, the URL and the MIME
        // type, and the same name is shown in the dialog and used for the saved file.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        DownloadUtilsKt.showDownloadDialog(getActivity(), fileName, new DownloadRequest(url, userAgent, mimeType, fileName));
    }

    /** The download dialog's confirm event. */
    @Subscribe
    public void onDownloadConfirmed(DownloadRequest request) {
        final LoadFunction load = new LoadFunction(this, request);
        // An activity that is a PermissionHost runs the load only once storage permission is
        // granted; any other activity queues the download at once.
        if (getActivity() instanceof PermissionHost) {
            DownloadUtilsKt.withStoragePermission((PermissionHost) getActivity(), load);
        } else {
            load.invoke();
        }
    }

    public Object load(DownloadRequest request) {
        DownloadUtilsKt.enqueueDownload(request, getContext());
        // Returns Unit.INSTANCE so that the call can serve as the result of the Kotlin function
        // that LoadFunction invokes.
        return Unit.INSTANCE;
    }
}
