/*
 * Unchecked exception without members; the SSO task catches and ignores it around its alert
 * dialogs.
 */
package com.pridalia.popmoney.wsutils;

public class PopAsyncSsoParam$Exception extends RuntimeException {
}
