/*
 * Unchecked exception type with no message, cause or extra state.
 */
package com.pridalia.touchbanking;

public class PluginBindException extends RuntimeException { }
