/*
 * Unchecked exception that adds no fields or methods to RuntimeException.
 */
package com.pridalia.touchbanking;

public class SessionException5 extends RuntimeException {

}
