/*
 * Unchecked exception type that declares no members of its own.
 */
package com.pridalia.coremodule.ui.components.calendarER;

public class DatePickerFragmentException extends RuntimeException {
}
