/*
 * Unchecked exception type adding nothing beyond RuntimeException itself.
 */
package com.pridalia.coremodule.ui.components.calendarER;

public class PreviousMonthException extends RuntimeException{
}
