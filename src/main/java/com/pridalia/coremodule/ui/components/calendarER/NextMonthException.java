/*
 * Unchecked exception type with no added fields, constructors or methods.
 */
package com.pridalia.coremodule.ui.components.calendarER;

public class NextMonthException extends RuntimeException {
}
