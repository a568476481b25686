/*
 * Unchecked exception with only the implicit no-argument constructor, so no message.
 */
package com.pridalia.touchbanking;

public class BrandingCacheException extends RuntimeException{
}
