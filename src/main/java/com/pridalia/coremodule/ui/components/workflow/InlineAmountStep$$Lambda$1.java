package com.pridalia.coremodule.ui.components.workflow;

import android.text.InputFilter;

public final class InlineAmountStep$$Lambda$1 implements InputFilter {

    private final InlineAmountStep step;

    public InlineAmountStep$$Lambda$1(InlineAmountStep inlineAmountStep) {
        this.step = inlineAmountStep;
    }

    @Override
    public java.lang.CharSequence filter(
        java.lang.CharSequence charSequence,
        int i,
        int i2,
        android.text.Spanned spanned,
        int i3,
        int i4
    ) {
        try {
            return this
                .step.filterAmountInput(charSequence, i, i2, spanned, i3, i4);
        } catch (InlineAmountStep$$Lambda$1$ArrayOutOfBoundsException failure) {
            return null;
        }
    }
}
