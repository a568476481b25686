/*
 * Unchecked exception that BrandingStringStore swallows, returning null from getString.
 */
package com.pridalia.touchbanking;

public class CacheAccessException extends RuntimeException{

}
