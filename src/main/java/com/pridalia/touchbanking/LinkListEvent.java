/*
 * Response event carrying a LinkList that returns the same user-management errors raw resource as
 * the password and dynamic link events.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

public class LinkListEvent extends ApiResponse2<LinkList> {
    private final String className = StringDecoder.getChars(197, "!#!)<&?");

    @Override
    public int getRawResourceId() {
        return com.pridalia.odeum.R.raw.dma_usermanagement_errors_gen;
    }

    @Override
    public String getClientId() {
        return R$1.toString("bbnh\u007fgx", 6);
    }
}
