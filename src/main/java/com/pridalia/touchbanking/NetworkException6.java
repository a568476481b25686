/*
 * Unchecked exception type adding nothing to RuntimeException's members.
 */
package com.pridalia.touchbanking;

public class NetworkException6 extends RuntimeException {
}
