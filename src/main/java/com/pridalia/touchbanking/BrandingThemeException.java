/*
 * RuntimeException subtype with no members of its own.
 */
package com.pridalia.touchbanking;

public class BrandingThemeException extends RuntimeException{
}
