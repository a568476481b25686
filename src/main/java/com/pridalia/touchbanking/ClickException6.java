/*
 * Unchecked exception that BackNavigationListener catches and discards during navigation.
 */
package com.pridalia.touchbanking;

public class ClickException6 extends RuntimeException {
}
