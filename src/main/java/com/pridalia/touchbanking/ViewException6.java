/*
 * Unchecked exception with no members, caught and ignored inside ErrorAwareWebViewClient
 * callbacks.
 */
package com.pridalia.touchbanking;

public class ViewException6 extends RuntimeException { }
