/*
 * Declares an unchecked exception type with no members of its own.
 */
package com.pridalia.touchbanking;

public class ActionException2 extends RuntimeException
{}
