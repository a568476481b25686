/*
 * Unchecked exception with no message; EditorActionListener2 catches it and reports the action as
 * unhandled.
 */
package com.pridalia.touchbanking;

public class EditorActionException4 extends RuntimeException {

    public EditorActionException4() {
    }
}
