/*
 * Unchecked exception with no members; InvoiceTab.onBackPress catches and ignores it.
 */
package com.pridalia.popmoney.fragment;

public class InvoiceTabException extends RuntimeException {

}
