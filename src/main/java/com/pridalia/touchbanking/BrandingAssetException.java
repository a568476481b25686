/*
 * Unchecked exception that adds nothing to RuntimeException and takes no message.
 */
package com.pridalia.touchbanking;

public class BrandingAssetException extends RuntimeException{
}
