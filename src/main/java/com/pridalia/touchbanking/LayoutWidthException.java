/*
 * Unchecked exception with no members, caught by LayoutWidthConfig's setter.
 */
package com.pridalia.touchbanking;

public class LayoutWidthException extends RuntimeException {}
