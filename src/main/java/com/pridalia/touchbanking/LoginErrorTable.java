/*
 * ApiResponse2 subclass typed to DeviceSettings that names the raw resource dma_login_errors_gen
 * and supplies a client id string.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

@lombok.NoArgsConstructor
public class LoginErrorTable extends ApiResponse2<DeviceSettings> {

    @Override
    public int getRawResourceId() {
        return com.pridalia.login.R.raw.dma_login_errors_gen;
    }

    @Override
    public String getClientId() {
        return R$1.toString("", 3);
    }
}
