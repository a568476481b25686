/*
 * Unchecked exception caught by DeletePreferencesAsyncTask's bridge methods, which then return
 * null or do nothing.
 */
package com.pridalia.popmoney.wsutils;

public class DeletePreferencesAsyncTask$Exception extends RuntimeException {
}
