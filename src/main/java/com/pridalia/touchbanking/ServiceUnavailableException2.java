/*
 * Unchecked exception declaring nothing beyond what RuntimeException provides.
 */
package com.pridalia.touchbanking;

public class ServiceUnavailableException2 extends RuntimeException {
}
