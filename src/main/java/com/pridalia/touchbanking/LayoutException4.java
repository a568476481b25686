/*
 * Unchecked exception type declaring no fields, constructors or methods of its own.
 */
package com.pridalia.touchbanking;

public class LayoutException4 extends RuntimeException {
}
