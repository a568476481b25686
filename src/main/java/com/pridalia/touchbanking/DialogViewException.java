/*
 * Member-less unchecked exception that LoadingOverlay catches in its static block and in
 * onCreateView.
 */
package com.pridalia.touchbanking;

public class DialogViewException extends RuntimeException {
}
