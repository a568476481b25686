/*
 * Gson-mapped in-app message holding an id, target spaces, an image link with alt text, and a list
 * of polymorphic responses, plus a local dismissed flag and a Bitmap stored after loading.
 * getLinkResponse and getDismissResponse scan the responses list in order and return the first
 * entry of the wanted subtype.
 */
package com.pridalia.touchbanking;

import android.graphics.Bitmap;

import com.android.volley.R$1;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InAppMessage {

    @SerializedName("messageId")
    private String messageId;

    @SerializedName("spaces")
    private List<String> spaces;

    @SerializedName("imageLink")
    private String imageLink;

    @SerializedName("imageAltText")
    private String imageAltText;

    @SerializedName("messageResponses")
    private List<MessageResponse> messageResponses;

    /**
     * Set to true by InboxMessagePresenter.onMessageDismissed; onMessageEvent then stops showing
     * this message.
     */
    private boolean dismissed;

    /**
     * Holds the decoded image once a caller stores it with setBitmap.
     */
    private Bitmap bitmap;

    public String getMessageId() {
        return messageId;
    }

    public List<String> getSpaces() {
        return spaces;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getImagePath() {
        if (imageLink.startsWith("")) {
            return imageLink.substring(1);
        }
        return imageLink;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getImageAltText() {
        return imageAltText;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public void setMessageId(String id) {
        messageId = id;
    }

    public void setDismissed(boolean dismiss) {
        dismissed = dismiss;
    }

    /**
     * Returns the first LinkMessageResponse in list order; when there is none it throws
     * IllegalStateException, which onMessageOpened and openMessageLink do not catch.
     */
    public LinkMessageResponse getLinkResponse() {
        for (MessageResponse response : messageResponses) {
            if(response instanceof LinkMessageResponse) return (LinkMessageResponse) response;
        }

        throw new IllegalStateException(R$1.toString("", 60));
    }

    /**
     * Runs the same scan for DismissMessageResponse; a message without one makes
     * onMessageDismissed throw before setDismissed(true) runs.
     */
    public DismissMessageResponse getDismissResponse() {
        for (MessageResponse response : messageResponses) {
            if(response instanceof DismissMessageResponse) return (DismissMessageResponse) response;
        }

        throw new IllegalStateException(R$1.toString("", 99));
    }
}
