/*
 * Empty unchecked exception type, relying entirely on RuntimeException's behaviour.
 */
package com.pridalia.touchbanking;

public class StartupException extends RuntimeException {
}
