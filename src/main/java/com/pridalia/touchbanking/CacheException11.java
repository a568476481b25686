/*
 * Unchecked exception with no members; VolleyManager's image cache catches it.
 */
package com.pridalia.touchbanking;

public class CacheException11 extends RuntimeException{}
