/*
 * Member-less unchecked exception type, caught by the PopUserHistory handlers.
 */
package com.pridalia.popmoney.fragment;

public class PopUserHistoryException extends RuntimeException {

}
