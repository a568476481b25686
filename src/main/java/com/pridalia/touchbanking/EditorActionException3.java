/*
 * Unchecked exception with no members, caught by EditorActionListener.
 */
package com.pridalia.touchbanking;

public class EditorActionException3 extends RuntimeException {
}
