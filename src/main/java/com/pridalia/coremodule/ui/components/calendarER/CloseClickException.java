/*
 * Unchecked exception type with no fields, constructors or methods added.
 */
package com.pridalia.coremodule.ui.components.calendarER;

public class CloseClickException extends RuntimeException {
}
