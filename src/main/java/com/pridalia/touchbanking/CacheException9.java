/*
 * Unchecked exception with no members of its own; BitmapCache's try blocks catch it.
 */
package com.pridalia.touchbanking;

public class CacheException9 extends RuntimeException {
}
