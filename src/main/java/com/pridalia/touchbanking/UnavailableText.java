/*
 * Holds one public string constant, UNAVAILABLE, readable across the package.
 */
package com.pridalia.touchbanking;

public class UnavailableText {

    public static final String UNAVAILABLE = "Unavail";

}
