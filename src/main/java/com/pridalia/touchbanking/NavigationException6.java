/*
 * Unchecked marker exception that TermsAndConditionsFragment2 catches and ignores around lifecycle
 * and navigation calls.
 */
package com.pridalia.touchbanking;

public class NavigationException6 extends RuntimeException {
}
