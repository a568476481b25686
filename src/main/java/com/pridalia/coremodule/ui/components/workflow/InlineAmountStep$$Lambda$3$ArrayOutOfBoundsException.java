package com.pridalia.coremodule.ui.components.workflow;

public class InlineAmountStep$$Lambda$3$ArrayOutOfBoundsException extends RuntimeException {
    public InlineAmountStep$$Lambda$3$ArrayOutOfBoundsException() {
    }
}
