/*
 * Unchecked exception that adds no fields, constructors or methods to RuntimeException.
 */
package com.pridalia.touchbanking;

public class NetworkException13 extends RuntimeException {
}
