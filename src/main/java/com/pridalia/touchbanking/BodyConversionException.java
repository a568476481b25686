/*
 * Unchecked exception that adds nothing to what RuntimeException already provides.
 */
package com.pridalia.touchbanking;

public class BodyConversionException extends RuntimeException {
    
}
