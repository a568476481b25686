/*
 * Response event for the two password link calls in AccountRepository. It is typed to AuthLinkList
 * and has its own client id string.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

public class PasswordLinkEvent<T> extends ApiResponse2<AuthLinkList> {
    private final String className = R$1.toString("?9;?*,5", 219);

    @Override
    public int getRawResourceId() {
        return com.pridalia.odeum.R.raw.dma_usermanagement_errors_gen;
    }

    @Override
    public String getClientId() {
        return StringDecoder.getChars(1265, "5755 :#");
    }
}
