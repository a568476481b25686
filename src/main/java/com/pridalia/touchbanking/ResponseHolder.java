/*
 * Wraps one ApiResponse2 given at construction and hands it back unchanged from getResponse.
 */
package com.pridalia.touchbanking;

public class ResponseHolder {

  private ApiResponse2 response;

  public ResponseHolder(final ApiResponse2 response) {
    this.response = response;
  }

  public ApiResponse2 getResponse() {
    return response;
  }
}
