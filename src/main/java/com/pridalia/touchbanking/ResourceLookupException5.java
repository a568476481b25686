/*
 * Unchecked exception with no members; Strings catches it and returns null instead of a message.
 */
package com.pridalia.touchbanking;

public class ResourceLookupException5 extends RuntimeException {}
