/*
 * Unchecked exception without state; WhatsNewFragment.onViewCreated catches and ignores it.
 */
package com.pridalia.touchbanking;

public class FragmentLoadException extends RuntimeException {}
