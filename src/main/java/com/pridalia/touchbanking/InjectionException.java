/*
 * Unchecked exception that PushRegistrationManager catches and ignores during setup and
 * unsubscribe.
 */
package com.pridalia.touchbanking;

public class InjectionException extends RuntimeException {
}
