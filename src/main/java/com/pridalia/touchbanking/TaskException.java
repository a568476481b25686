/*
 * Unchecked exception with no message; onPostExecute swallows it.
 */
package com.pridalia.touchbanking;

public class TaskException extends java.lang.RuntimeException {

    public TaskException() {

    }
}
