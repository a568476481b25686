/*
 * Member-less unchecked exception that several IntentFactory builders catch before returning null.
 */
package com.pridalia.touchbanking;

public class IntentBuildException extends RuntimeException {
}
