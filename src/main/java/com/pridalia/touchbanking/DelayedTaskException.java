/*
 * Unchecked exception; ApplicationTask catches and drops it during its run.
 */
package com.pridalia.touchbanking;

public class DelayedTaskException extends RuntimeException {

}
