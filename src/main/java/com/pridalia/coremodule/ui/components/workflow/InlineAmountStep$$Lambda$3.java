package com.pridalia.coremodule.ui.components.workflow;

public final class InlineAmountStep$$Lambda$3
implements android.view.View.OnClickListener {

    private final InlineAmountStep step;

    public InlineAmountStep$$Lambda$3(InlineAmountStep inlineAmountStep) {
        this.step = inlineAmountStep;
    }

    @Override
    public void onClick(android.view.View view) {
        try {
            this
                .step.onAmountClicked(view);
        } catch (InlineAmountStep$$Lambda$3$ArrayOutOfBoundsException failure) {
        }
    }
}
