/*
 * RuntimeException subtype declaring no fields, constructors or methods.
 */
package com.pridalia.touchbanking;

public class BrandingResourceException extends RuntimeException{
}
