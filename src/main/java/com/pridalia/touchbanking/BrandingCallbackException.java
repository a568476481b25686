/*
 * RuntimeException subtype with no state, throwable without declaring it.
 */
package com.pridalia.touchbanking;

public class BrandingCallbackException extends RuntimeException{
}
