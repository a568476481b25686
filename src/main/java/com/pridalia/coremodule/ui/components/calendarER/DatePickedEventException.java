/*
 * Unchecked exception type adding nothing to what RuntimeException provides.
 */
package com.pridalia.coremodule.ui.components.calendarER;

public class DatePickedEventException extends RuntimeException {
}
