/*
 * Loads one in-app message preview in two steps. loadPreview requests the message list,
 * onListLoaded keeps the first message and requests its image, and onImageLoaded attaches the
 * bitmap and posts a MessageEvent. The injected PreviewState carries the list and bitmap between
 * these calls. listTask and imageTask hold the pending requests, so a new load waits until both
 * are cleared.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.google.inject.Inject;

import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

public class ImagePreviewPresenter {

    @Inject
    private ClientCallback registrar;
    @Inject
    private PreviewState preview;
    @Inject
    private EventBusManager eventBus;

    private RequestTracker imageTask;
    private RequestTracker listTask;

    public ImagePreviewPresenter() {
        ServiceLocator.getKernel().injectMembers(this);
    }

    public void register() {
        try {
            registrar.register(this);
        } catch (SubscriptionException e) {
            // ignore
        }
    }

    @Subscribe
    public void onImageLoaded(ImageResponseEvent response) {
        if (preview.isListSet() && response.getResult() != null) {
            InAppMessage target = preview.getPreviews().get(0);
            preview.attachBitmap(target.getMessageId(), response.getResult());
            eventBus.postEvent(new MessageEvent(target, false));
        }
        imageTask = null;
    }

    @Subscribe
    public void onListLoaded(MessageListResponseEvent response) {
        if (imageTask == null && response.isSuccessful() && response.getResult() != null && response.getResult().size() != 0) {
            // The size check above ensures at least one message, so subList(0, 1) keeps exactly
            // the first.
            List<InAppMessage> images = response.getResult().subList(0, 1);
            preview.setPreviews(images);

            String path = preview.getPreviews().get(0).getImagePath();
            // The path prefix decides whether the bitmap API or the image data API fetches it.
            if (path.startsWith(R$1.toString("", 48))){
                imageTask = ServiceLocator.getInstance(BitmapApi.class).fetchBitmap(path);
            } else {
                imageTask = ServiceLocator.getInstance(ImageDataApi.class).fetchImage(path);
            }
        }
        listTask = null;
    }

    public void loadPreview(String url) {
        if (preview.isComplete()) {
            // Once the list and bitmap are both loaded, the cached message is posted with true and
            // nothing is fetched.
            eventBus.postEvent(new MessageEvent(preview.getPreviews().get(0), true));

        } else if (imageTask == null && listTask == null) {
            listTask = ServiceLocator.getInstance(MessagesApi.class).getMessages(BrandingSettings.getBankIdentifier(), url);
        }
    }

    public void unregister() {
        try {
            registrar.unregister(this);
        } catch (SubscriptionException e) {
            // ignore
        }
    }

    public void cancelTasks() {
        if (listTask != null && !listTask.isUntracked()) {
            listTask.cancel();
            listTask = null;
        }
        if (imageTask != null && !imageTask.isUntracked()) {
            imageTask.cancel();
            imageTask = null;
        }
    }
}
