/*
 * Defines an unchecked exception with only the implicit no-argument constructor.
 */
package com.pridalia.touchbanking;

public class PluginException extends RuntimeException {

}
