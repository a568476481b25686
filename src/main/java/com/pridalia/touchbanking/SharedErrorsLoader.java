/*
 * ApiResponse subclass typed for String that names the payments plugin's shared generated errors
 * raw resource and supplies a client id from XorStrings.
 */
package com.pridalia.touchbanking;

public class SharedErrorsLoader extends ApiResponse<String> {
    @Override
    public int getRawResourceId() {
        return com.pridalia.paymentsplugin.R.raw.dma_shared_errors_gen;
    }

    @Override
    public String getClientId() {
        return XorStrings.getChars(93, "");
    }
}
