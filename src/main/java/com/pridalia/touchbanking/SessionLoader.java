package com.pridalia.touchbanking;

import java.util.Map;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.branding.AbstractBrandingDownloadManager;

import org.greenrobot.eventbus.Subscribe;

/**
 * Downloads the current institution's branding: the branding document (TenantBrandingApi), then the
 * images that it names (BrandingCacheManager). Tells the listener how the download ended.
 */
public class SessionLoader implements AbstractBrandingDownloadManager.CompleteListener {

    private AbstractBrandingDownloadManager.CompleteListener listener;
    private ApiResponse2 response;

    public void start(AbstractBrandingDownloadManager.CompleteListener listener) {
        this.listener = listener;
        ServiceLocator.getInstance(ResponseFilterHandler.class).register(this);
        String bankId = ServiceLocator.getInstance(SessionState.class).getSessionId();
        ServiceLocator.getInstance(TenantBrandingApi.class).getBranding(null, bankId, null);
    }

    /** The branding response, kept for the listener to report a failure. */
    public ApiResponse2 getResponse() {
        return response;
    }

    @Subscribe
    public void onBranding(AbrLoginErrorSpec result) {
        ServiceLocator.getInstance(ResponseFilterHandler.class).unregister(this);
        response = result;
        if (!result.isSuccessful() || result.getResult() == null) {
            // the failure status that the listeners compare with
            onDownloadComplete(XorStrings.getChars(3, "Eeljbl"));
            return;
        }
        Map<String, String> images = result.getResult().getImages();
        if (images == null || images.isEmpty()) {
            onDownloadComplete(null);
            return;
        }
        BrandingCacheManager manager = ServiceLocator.getInstance(BrandingCacheManager.class);
        manager.setListener(this);
        manager.a(images);
    }

    @Override
    public void onDownloadComplete(String status) {
        if (listener != null) {
            listener.onDownloadComplete(status == null ? "" : status);
        }
    }
}
