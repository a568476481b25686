/*
 * Unchecked exception that EventAlertAdapter's toggle callback catches and ignores.
 */
package com.pridalia.touchbanking;

public class EventAlertToggleException extends RuntimeException {

}
