package com.pridalia.coremodule.ui.components.workflow;

public class InlineAmountStep$$Lambda$1$ArrayOutOfBoundsException extends RuntimeException {
    public InlineAmountStep$$Lambda$1$ArrayOutOfBoundsException() {
    }
}
