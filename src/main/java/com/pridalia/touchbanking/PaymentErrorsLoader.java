/*
 * ApiResponse subclass typed for a list of SsoTicket that names the payments plugin's generated
 * errors raw resource and supplies a client id from R$1.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

import java.util.List;

public class PaymentErrorsLoader extends ApiResponse<List<SsoTicket>> {
        @Override
        public int getRawResourceId() {
                return com.pridalia.paymentsplugin.R.raw.dma_paymentsplugin_errors_gen;
        }

        @Override
        public String getClientId() {
                return R$1.toString("", 42);
        }
}
