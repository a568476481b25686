/*
 * Gson-mapped response holding link data and an external protocol name.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

public class LinkResponse
{
    @SerializedName("link")
	private LinkData link;

	@SerializedName("externalLinkProtocolName")
	private String protocolName;

    public LinkData getLink() {
        return link;
    }

    /**
     * Appends a colon to the protocol name; an absent name yields the prefix "null:".
     */
    public String getProtocolPrefix() {
		return new StringBuilder().append(protocolName).append(":").toString();
	}

}
