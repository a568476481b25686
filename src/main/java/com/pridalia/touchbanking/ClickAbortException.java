/*
 * Unchecked exception that has only the implicit no-argument constructor, so it carries no
 * message.
 */
package com.pridalia.touchbanking;

public class ClickAbortException
        extends RuntimeException {
}
