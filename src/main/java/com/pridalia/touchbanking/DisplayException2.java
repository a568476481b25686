/*
 * Unchecked exception type that declares no fields, constructors or methods of its own.
 */
package com.pridalia.touchbanking;

public class DisplayException2 extends RuntimeException {
}
