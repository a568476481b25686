/*
 * A Response-typed event whose getError returns null for any response body.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.RestClientResponseEvent;

import okhttp3.Response;

public class PostResponseEvent extends RestClientResponseEvent<Response> {
    @Override
    public LabeledText getError(String parsedResponseBody) {
        return null;
    }
}
