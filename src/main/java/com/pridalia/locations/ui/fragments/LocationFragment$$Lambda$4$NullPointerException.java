package com.pridalia.locations.ui.fragments;

/**
 * Unchecked type with no fields or message of its own.
 */
public class LocationFragment$$Lambda$4$NullPointerException extends RuntimeException {}
