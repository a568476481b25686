/*
 * Unchecked exception type declaring no fields, constructors or methods.
 */
package com.pridalia.touchbanking;

public class ResponseException10 extends RuntimeException { }
