/*
 * Presents in-app messages for one tenant. It receives MessageEvent posts from the event bus and
 * asks the view to show them, builds an intent for a message's link and hands it to the view for
 * confirmation, and reports opens, cancels and dismissals as analytics events plus optional
 * tracking-link POSTs. onStart2 registers with the bus and loads the preview, and onPrimary
 * unregisters, so the two calls go in pairs.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.android.volley.R$1;
import com.google.inject.Inject;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

public class InboxMessagePresenter implements MessageContract.MessageCallbacks {
    private final MessageContract.MessageView view;
    private final Resources resources;
    @Inject private ImagePreviewPresenter tenantStore;
    @Inject private EventBusManager eventBus;
    private String tenantId;

    public InboxMessagePresenter(final MessageContract.MessageView view, final Resources resources, String tenantId) {
        this.view = view;
        this.resources = resources;
        this.tenantId = tenantId;

        // This runs last, after the plain fields are set; eventBus and tenantStore are only
        // assigned through injection, so onStart2 and onPrimary depend on it.
        ServiceLocator.getKernel().injectMembers(this);
    }

    private String formatString(int stringRes, String messageName) {
        return resources.getString(stringRes, messageName);
    }

    @Override
    public void onStart2() {
        // A thrown EventBusException is swallowed, so when register fails, loadPreview is skipped
        // as well.
        try {
            eventBus.register(this);
            tenantStore.loadPreview(tenantId);
        } catch (EventBusException e) {
            // ignored
        }
    }

    @Override
    public void openMessageLink(Context context, InAppMessage message) {
        // getLinkResponse throws IllegalStateException when the message has no link response; an
        // empty or null link returns here without building an intent.
        String responseLink = message.getLinkResponse().getResponseLink();

        if (TextUtils.isEmpty(responseLink)) return;

        Intent openIntent = null;
        // A web link that also starts with one of two accepted prefixes opens through an Intent;
        // the view only asks for confirmation when some activity resolves it, and otherwise shows
        // the no-browser error.
        if (Patterns.WEB_URL.matcher(responseLink).matches() && (responseLink.startsWith(R$1.toString("", 52)) || responseLink.startsWith(StringDecoder.getChars(6, "")))) {
             openIntent = new Intent(StringDecoder.getChars(6, ""), Uri.parse(responseLink));
            if(openIntent.resolveActivity(context.getPackageManager()) != null) {
                view.showLinkConfirmation(openIntent);
            } else {
                view.showError(com.pridalia.marketingmessage.R.string.shared_dialogErrorTitle, com.pridalia.marketingmessage.R.string.shared_msgNoBrowserAvailable);
            }
        } else if (responseLink.startsWith(R$1.toString("", 5))) {
            openIntent = IntentFactory.createDataIntent(responseLink.substring(R$1.toString("", 3).length()));
            if(IntentFactory.isIntentResolvable(context, openIntent)) {
                view.showLinkConfirmation(openIntent);
            } else {
                view.showError(com.pridalia.marketingmessage.R.string.shared_dialogErrorTitle, com.pridalia.marketingmessage.R.string.shared_msgNoPhoneAppAvailable);
            }
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        InAppMessage message = event.getMessage();
        // Messages already flagged dismissed are skipped; the second argument is the inverse of
        // the event's own dismissed flag.
        if(!message.isDismissed())
            view.showMessage(message, !event.isDismissed());
    }

    @Override
    public void onMessageOpened(InAppMessage message, String messageName) {
        EventTracker.trackAsync(new TrackingEvent(formatString(com.pridalia.marketingmessage.R.string.analytics_action_message_detail_opened, messageName), null));
        // The analytics event is sent first; the tracking POST follows only when the link response
        // has a non-empty tracking link.
        String trackingLink = message.getLinkResponse().getTrackingLink();

        if(!TextUtils.isEmpty(trackingLink)) {
            ServiceLocator.getInstance(MessagesApi.class).postToUrl(trackingLink);
        }
    }

    @Override
    public void onMessageCanceled(String messageName) {
        try {
            EventTracker.trackAsync(new TrackingEvent(formatString(com.pridalia.marketingmessage.R.string.analytics_action_message_detail_canceled, messageName), null));
        } catch (EventBusException e) {
            // ignore
        }
    }

    @Override
    public void onPrimary() {
        try {
            eventBus.unregister(this);
        } catch (EventBusException e) {
            // ignored
        }
    }

    @Override
    public void onMessageDismissed(InAppMessage message, String messageName) {
        EventTracker.trackAsync(new TrackingEvent(formatString(com.pridalia.marketingmessage.R.string.analytics_action_message_dismissed, messageName), null));
        String trackingLink = message.getDismissResponse().getTrackingLink();

        if(!TextUtils.isEmpty(trackingLink)) {
            ServiceLocator.getInstance(MessagesApi.class).postToUrl(trackingLink);
        }

        // The message is marked only after tracking, so onMessageEvent skips it from then on; a
        // missing dismiss response throws earlier and leaves it unmarked.
        message.setDismissed(true);
    }
}
