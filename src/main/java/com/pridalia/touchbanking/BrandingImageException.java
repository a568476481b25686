/*
 * RuntimeException subtype with only the implicit no-argument constructor.
 */
package com.pridalia.touchbanking;

public class BrandingImageException extends RuntimeException{
}
