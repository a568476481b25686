/*
 * Unchecked exception with no members; InjectedListFragment catches it during onCreate and returns
 * quietly.
 */
package com.pridalia.touchbanking;

public class InjectionException4 extends RuntimeException {}
