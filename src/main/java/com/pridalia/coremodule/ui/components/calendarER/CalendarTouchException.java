/*
 * Unchecked exception type that adds no fields, constructors or methods of its own.
 */
package com.pridalia.coremodule.ui.components.calendarER;

public class CalendarTouchException extends RuntimeException {
}
