/*
 * Unchecked exception carrying no data; callers catch it only by type.
 */
package com.pridalia.touchbanking;

public class CacheException12 extends RuntimeException {
}
