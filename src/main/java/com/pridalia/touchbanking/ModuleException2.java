/*
 * Unchecked exception type that adds no fields, constructors or methods.
 */
package com.pridalia.touchbanking;

public class ModuleException2 extends RuntimeException {
}
