/*
 * Unchecked exception with no members; it can be built only without arguments.
 */
package com.pridalia.touchbanking;

public class FormatException3
        extends RuntimeException {
}
