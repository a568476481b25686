/*
 * Unchecked exception with no members; AccountActionTask catches it around its callbacks.
 */
package com.pridalia.touchbanking;

public class TaskException2 extends RuntimeException {
}
