/*
 * ApiResponse subclass typed for ContactDetails that names the generated popmoney errors raw
 * resource and supplies a client id from R$1.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

public class PopMoneyErrorsLoader extends ApiResponse<ContactDetails> {
    @Override
    public int getRawResourceId() {
        return com.pridalia.popmoney.R.raw.dma_popmoney_errors_gen;
    }

        private final String errorMessage = R$1.toString("", 525);
        
        @Override
        public String getClientId() {
                return R$1.toString("", 167);
        }
}
