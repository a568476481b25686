/*
 * RuntimeException subtype that callers need not declare or catch.
 */
package com.pridalia.touchbanking;

public class BrandingNetworkException extends RuntimeException{
}
