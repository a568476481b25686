/*
 * Unchecked exception that the fragment's back and text-change handlers catch and ignore.
 */
package com.pridalia.touchbanking;

public class NavigationException8 extends RuntimeException {
}
