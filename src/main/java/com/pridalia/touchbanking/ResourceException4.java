/*
 * Unchecked exception type adding no fields, constructors or methods to RuntimeException.
 */
package com.pridalia.touchbanking;

public class ResourceException4 extends RuntimeException {
}
