package com.pridalia.touchbanking;

/**
 * Unchecked exception with no members; AmountEntryFragment catches it and does nothing.
 */
public class FragmentNavigationException2 extends RuntimeException {
}
