/*
 * Unchecked exception type adding no fields, constructors or methods to RuntimeException.
 */
package com.pridalia.touchbanking;

public class StateException5 extends RuntimeException {
}
