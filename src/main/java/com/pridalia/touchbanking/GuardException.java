/*
 * Unchecked exception that BrandingHomeActivity catches around lifecycle and input handling.
 */
package com.pridalia.touchbanking;

public class GuardException extends RuntimeException {}
