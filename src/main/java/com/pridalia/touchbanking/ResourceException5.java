/*
 * Unchecked exception type with no added fields or constructors.
 */
package com.pridalia.touchbanking;

public class ResourceException5 extends RuntimeException {
}
