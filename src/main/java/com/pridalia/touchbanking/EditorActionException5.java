/*
 * Empty unchecked exception; EditorActionHandler catches it and returns false.
 */
package com.pridalia.touchbanking;

public class EditorActionException5 extends RuntimeException
{}
