/*
 * Unchecked exception with no members; BaseFragment5 catches it and returns quietly.
 */
package com.pridalia.touchbanking;

public class ActivityActionException extends RuntimeException {}
