package com.pridalia.coremodule.ui.components.workflow;

public class InlineAmountStep$$Lambda$0$ArrayOutOfBoundsException extends RuntimeException {
    public InlineAmountStep$$Lambda$0$ArrayOutOfBoundsException() {
    }
}
