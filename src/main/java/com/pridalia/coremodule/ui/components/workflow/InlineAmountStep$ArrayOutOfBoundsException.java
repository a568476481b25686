/*
 * Unchecked exception carrying no message or cause, built only without arguments.
 */
package com.pridalia.coremodule.ui.components.workflow;

public class InlineAmountStep$ArrayOutOfBoundsException extends RuntimeException {
    public InlineAmountStep$ArrayOutOfBoundsException() {
    }
}
