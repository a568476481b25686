/*
 * Unchecked exception caught by the AppModule providers, which then return null.
 */
package com.pridalia.touchbanking;

public class AppModuleException extends RuntimeException {
}
