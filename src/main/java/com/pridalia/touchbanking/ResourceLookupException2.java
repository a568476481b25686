/*
 * Unchecked exception that declares no members.
 */
package com.pridalia.touchbanking;

public class ResourceLookupException2 extends RuntimeException {
}
