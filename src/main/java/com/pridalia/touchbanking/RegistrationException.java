/*
 * Unchecked exception that BrandingLoadPresenter catches and ignores in its callbacks.
 */
package com.pridalia.touchbanking;

public class RegistrationException extends RuntimeException {

}
