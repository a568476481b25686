/*
 * Member-less unchecked exception that LoadingViewHelper catches and ignores.
 */
package com.pridalia.touchbanking;

public class LoadingViewException extends RuntimeException {
}
