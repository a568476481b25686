/*
 * Unchecked exception carrying no message of its own.
 */
package com.pridalia.touchbanking;

public class BrandingLoaderException extends RuntimeException{
}
