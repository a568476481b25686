/*
 * Extends RestResponseHandler2 typed on Error, pointing it at the dma_login_errors_gen raw
 * resource and a computed client id.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.pridalia.login.R;

public class DmaLoginErrorTable extends RestResponseHandler2<Error> {

  @Override public int getRawResourceId() {
    return R.raw.dma_login_errors_gen;
  }

  @Override public String getClientId() {
    return R$1.toString("", 4);
  }
}
