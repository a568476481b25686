/*
 * Unchecked exception caught by LocationListFragment's try blocks; it adds nothing.
 */
package com.pridalia.locations.ui.fragments;

public class LocationListFragment$Exception extends RuntimeException {}
