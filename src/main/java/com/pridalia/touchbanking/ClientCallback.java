package com.pridalia.touchbanking;

/**
 * Singleton response callback of the in-app message REST services (messages, bitmaps, image
 * data): posts each response on its bus, where ImagePreviewPresenter receives it.
 */
public class ClientCallback extends ThreadedResponseHandler {
}
