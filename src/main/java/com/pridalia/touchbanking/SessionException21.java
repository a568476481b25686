/*
 * Unchecked exception with no fields, caught only by its type.
 */
package com.pridalia.touchbanking;

public class SessionException21 extends RuntimeException {
}
