/*
 * Unchecked exception with no fields; CalendarData's setters name it in catch blocks.
 */
package com.pridalia.coremodule.ui.components.calendarER;

public class CalendarDataException extends RuntimeException{
}
