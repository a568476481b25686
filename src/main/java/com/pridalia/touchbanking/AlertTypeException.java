/*
 * Unchecked exception, caught in AlertTypeFragment's factory and lifecycle methods.
 */
package com.pridalia.touchbanking;

public class AlertTypeException extends RuntimeException {

}
