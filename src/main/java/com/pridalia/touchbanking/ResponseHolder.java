package com.pridalia.touchbanking;

public class ResponseHolder {

  private RestResponseHandler2 response;

  public ResponseHolder(final RestResponseHandler2 response) {
    this.response = response;
  }

  public RestResponseHandler2 getResponse() {
    return response;
  }
}
