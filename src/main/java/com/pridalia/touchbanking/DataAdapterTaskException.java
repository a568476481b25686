/*
 * Unchecked exception; DataAdapterTask catches and drops it during its run.
 */
package com.pridalia.touchbanking;

public class DataAdapterTaskException extends RuntimeException {

}
