/*
 * Unchecked, memberless exception that the send-money contact screen catches around its back-press
 * handling.
 */
package com.pridalia.popmoney.fragment;

public class SendMoneyContactException extends RuntimeException {
}
