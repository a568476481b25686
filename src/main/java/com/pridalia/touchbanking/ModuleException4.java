/*
 * Unchecked exception type adding no fields, constructors or methods to RuntimeException.
 */
package com.pridalia.touchbanking;

public class ModuleException4 extends RuntimeException {
}
