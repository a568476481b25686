/*
 * Unchecked exception that FragmentPagerAdapterImpl lookups catch, returning null or zero.
 */
package com.pridalia.touchbanking;

public class FragmentLookupException2 extends RuntimeException {
}
