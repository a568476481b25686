/*
 * Unchecked exception subclass that declares no members of its own.
 */
package com.pridalia.touchbanking;

public class ResourceException7 extends RuntimeException { }
