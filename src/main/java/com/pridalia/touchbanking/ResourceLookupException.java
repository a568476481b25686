/*
 * Unchecked exception; BrandingStrings getters return null when a lookup throws it.
 */
package com.pridalia.touchbanking;

public class ResourceLookupException extends RuntimeException {

}
