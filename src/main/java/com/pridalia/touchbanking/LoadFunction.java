package com.pridalia.touchbanking;

import kotlin.jvm.functions.Function0;

/**
 * Loads the request through host only when invoked. Yields null if load throws LoadException.
 */
public final class LoadFunction implements Function0{
    private final DownloadHandler host;
    
    private final DownloadRequest request;
    
    public LoadFunction(final DownloadHandler host, final DownloadRequest request) {
        super();
        this.host = host;
        this.request = request;
    }
    
    @Override
    public Object invoke() {
        try {
            return this.host.load(this.request);
        }
        catch (LoadException ex) {
            return null;
        }
    }
}
