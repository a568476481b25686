/*
 * Unchecked exception whose only constructor is the implicit one taking no arguments.
 */
package com.pridalia.touchbanking;

public class ValidationException29
        extends RuntimeException {
}
