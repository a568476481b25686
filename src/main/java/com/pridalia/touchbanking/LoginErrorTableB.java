/*
 * Extends RestResponseHandler2 typed on TenantInfo, using the dma_login_errors_gen raw resource
 * and a derived client id.
 */
package com.pridalia.touchbanking;

import com.pridalia.login.R;

public class LoginErrorTableB extends RestResponseHandler2<TenantInfo> {
  @Override public int getRawResourceId() {
    return R.raw.dma_login_errors_gen;
  }

  @Override public String getClientId() {
    return XorStrings.getChars(1575, "");
  }
}
