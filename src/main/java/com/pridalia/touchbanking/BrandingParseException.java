/*
 * Unchecked exception with no state beyond what RuntimeException provides.
 */
package com.pridalia.touchbanking;

public class BrandingParseException extends RuntimeException{
}
