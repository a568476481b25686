/*
 * Unchecked exception; no declared constructors, so nothing is passed at construction.
 */
package com.pridalia.touchbanking;

public class BrandingDownloadException extends RuntimeException{
}
