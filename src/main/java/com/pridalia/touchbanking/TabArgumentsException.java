/*
 * Unchecked exception with no members; TabInfo.setArguments catches it and returns quietly.
 */
package com.pridalia.touchbanking;

public class TabArgumentsException extends RuntimeException {}
