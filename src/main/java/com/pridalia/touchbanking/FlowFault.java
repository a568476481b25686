/*
 * Unchecked exception type that adds no fields or methods to RuntimeException.
 */
package com.pridalia.touchbanking;

public class FlowFault extends RuntimeException {
}
