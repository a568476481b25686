/*
 * Unchecked exception type that adds no fields or methods.
 */
package com.pridalia.touchbanking;

public class BrandingFailureException extends RuntimeException{
}
