/*
 * Unchecked exception; TdInitiateFragment.showPreviousScreen catches it and ignores it.
 */
package com.pridalia.touchbanking;

public class FlowException extends RuntimeException {

}
