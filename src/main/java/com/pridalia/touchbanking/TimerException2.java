/*
 * Unchecked exception that HandlerTimer's post and remove helpers catch and ignore.
 */
package com.pridalia.touchbanking;

public class TimerException2 extends RuntimeException {
}
