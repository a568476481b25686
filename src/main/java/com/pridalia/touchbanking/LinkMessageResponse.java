/*
 * A message response tagged with the LINK type, carrying the responseLink that
 * InboxMessagePresenter.openMessageLink reads.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

public class LinkMessageResponse extends MessageResponse {

    public LinkMessageResponse() {
        type = ResponseType.LINK.toString();
    }

    @SerializedName("responseLink")
    private String responseLink;

    public String getResponseLink() {
        return responseLink;
    }
}
