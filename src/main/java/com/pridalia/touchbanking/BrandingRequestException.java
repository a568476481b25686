/*
 * Unchecked exception type created only through its implicit constructor.
 */
package com.pridalia.touchbanking;

public class BrandingRequestException extends RuntimeException{
}
