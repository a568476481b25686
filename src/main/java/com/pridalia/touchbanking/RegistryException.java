/*
 * Unchecked exception that AreaRegistry.findItem catches, returning null instead of failing.
 */
package com.pridalia.touchbanking;

public class RegistryException extends RuntimeException {}
