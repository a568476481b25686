/*
 * Unchecked exception type; it declares no members beyond RuntimeException's.
 */
package com.pridalia.touchbanking;

public class BrandingMappingException extends RuntimeException{
}
