package com.pridalia.touchbanking;

import android.webkit.DownloadListener;

/**
 * Forwards WebView download requests to the handler. A DownloadException is swallowed, so
 * that download is dropped.
 */
public final class DownloadStartListener implements DownloadListener {
    private final DownloadHandler downloadHandler;
    
    public DownloadStartListener(final DownloadHandler downloadHandler) {
        super();
        this.downloadHandler = downloadHandler;
    }
    
    @Override
    public void onDownloadStart(final String s, final String s2, final String s3, final String s4, final long n) {
        try {
            this.downloadHandler.startDownload(s, s2, s3, s4, n);
        }
        catch (DownloadException ex) {}
    }
}
