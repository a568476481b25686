/*
 * Unchecked, fieldless exception that SsoLinkListPresenter catches and silently ignores.
 */
package com.pridalia.touchbanking;

public class SsoStateException extends RuntimeException {
}
