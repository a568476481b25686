/*
 * Unchecked exception with only the default constructor and no fields of its own.
 */
package com.pridalia.touchbanking;

public class ContactException2 extends RuntimeException {
}
