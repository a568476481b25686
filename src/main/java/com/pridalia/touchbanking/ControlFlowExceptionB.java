/*
 * Unchecked exception with no members of its own beyond the default constructor.
 */
package com.pridalia.touchbanking;

public class ControlFlowExceptionB extends RuntimeException {

}
