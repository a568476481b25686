/*
 * Declares an unchecked exception that carries no message or state.
 */
package com.pridalia.touchbanking;

public class ModuleConfigException extends RuntimeException {
}
