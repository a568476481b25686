/*
 * Unchecked exception with no fields or constructors beyond RuntimeException's.
 */
package com.pridalia.touchbanking;

public class AccountRuntimeException extends RuntimeException {
}
