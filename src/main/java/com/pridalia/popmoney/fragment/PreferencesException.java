/*
 * Unchecked exception with no members of its own; the preferences fragment catches it around alert
 * and visibility calls.
 */
package com.pridalia.popmoney.fragment;

public class PreferencesException extends RuntimeException {
}
