/*
 * Unchecked exception; AccountSelectListener catches it around onToAccountSelected.
 */
package com.pridalia.touchbanking;

public class AccountSelectException extends RuntimeException {
}
