package com.pridalia.coremodule.ui.components.workflow;

public final class InlineAmountStep$$Lambda$2 implements android.view.View.OnFocusChangeListener {

    private final InlineAmountStep step;

    public InlineAmountStep$$Lambda$2(InlineAmountStep inlineAmountStep) {
        this.step = inlineAmountStep;
    }

    @Override
    public void onFocusChange(android.view.View view, boolean z) {
        try {
            this
                .step.onAmountFocusChanged(view, z);
        } catch (InlineAmountStep$$Lambda$2$ArrayOutOfBoundsException failure) {
        }
    }
}
