/*
 * Unchecked exception that adds nothing to what RuntimeException already provides.
 */
package com.pridalia.touchbanking;

public class CacheException6 extends RuntimeException {
    
}
