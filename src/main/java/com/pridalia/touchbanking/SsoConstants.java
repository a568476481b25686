/*
 * Holds shared string keys: a URL argument key and a fragment class name.
 */
package com.pridalia.touchbanking;

public class SsoConstants {
  public static final String URL_KEY = "urlKey";
  public static final String SSO_WEB_FRAGMENT_CLASS_NAME = "nz.co.lorvario.phone.sso.SsoWebBrowserMockFragment";
}
