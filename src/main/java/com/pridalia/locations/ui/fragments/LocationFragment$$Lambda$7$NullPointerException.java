package com.pridalia.locations.ui.fragments;

/**
 * Unchecked type with no fields or message of its own.
 */
public class LocationFragment$$Lambda$7$NullPointerException extends RuntimeException {}
