package com.pridalia.sso.models;

/** How an SSO link is opened; the service sends it by name. */
public enum LoadTypes {
    BillPayPlugin,
    WebView
}
