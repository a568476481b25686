/*
 * Unchecked exception type that declares no members beyond RuntimeException's.
 */
package com.pridalia.coremodule.ui.components.calendarER;

public class CalendarViewFragmentException extends RuntimeException {
}
