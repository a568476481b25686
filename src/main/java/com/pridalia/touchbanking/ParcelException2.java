/*
 * Unchecked exception type that adds no state or behaviour to RuntimeException.
 */
package com.pridalia.touchbanking;

public class ParcelException2 extends RuntimeException {
}
