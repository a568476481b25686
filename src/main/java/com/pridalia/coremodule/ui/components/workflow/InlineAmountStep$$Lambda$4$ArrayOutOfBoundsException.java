package com.pridalia.coremodule.ui.components.workflow;

public class InlineAmountStep$$Lambda$4$ArrayOutOfBoundsException extends RuntimeException {
    public InlineAmountStep$$Lambda$4$ArrayOutOfBoundsException() {
    }
}
