/*
 * Binds Void with raw resource id 0, an id Android never assigns, and an R$1-produced client id.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

public class VoidErrorSpec extends ApiResponse2<Void> {

        @Override
        public int getRawResourceId() {
            return 0;
        }

        @Override
        public String getClientId() {
            return R$1.toString("", 190);
        }

}
