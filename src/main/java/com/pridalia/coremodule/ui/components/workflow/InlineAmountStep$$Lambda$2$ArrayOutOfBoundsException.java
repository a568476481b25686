package com.pridalia.coremodule.ui.components.workflow;

public class InlineAmountStep$$Lambda$2$ArrayOutOfBoundsException extends RuntimeException {
    public InlineAmountStep$$Lambda$2$ArrayOutOfBoundsException() {
    }
}
