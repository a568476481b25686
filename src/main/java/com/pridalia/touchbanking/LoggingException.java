/*
 * Unchecked exception with no members, which the RestUtils static initializer catches and ignores.
 */
package com.pridalia.touchbanking;

public class LoggingException extends RuntimeException {


}
