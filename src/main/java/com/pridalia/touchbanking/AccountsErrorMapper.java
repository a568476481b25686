/*
 * Points a REST response handler for okhttp responses at the accounts error table in a raw
 * resource, and supplies a fixed client id.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

import okhttp3.Response;

public class AccountsErrorMapper extends RestResponseHandler2<Response> {
  private final String className = R$1.toString("", 109);
  
  @Override
  public int getRawResourceId() {
    return com.pridalia.accounts.R.raw.dma_accounts_errors_gen;
  }
  
  @Override
  public String getClientId() {
    return R$1.toString("", 81);
  }
}
