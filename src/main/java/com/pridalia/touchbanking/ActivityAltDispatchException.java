/*
 * Unchecked exception type with no fields, messages or extra constructors.
 */
package com.pridalia.touchbanking;

public class ActivityAltDispatchException extends RuntimeException {

}
