/*
 * Unchecked exception with no state; VoidAccountFunc catches and ignores it.
 */
package com.pridalia.touchbanking;

public class VoidAccountException extends RuntimeException {}
