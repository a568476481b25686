/*
 * Unchecked exception type with only the default no-argument constructor.
 */
package com.pridalia.touchbanking;

public class NavigationException2 extends RuntimeException {
}
