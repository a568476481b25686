package com.pridalia.coremodule.ui.components.workflow;

import com.pridalia.coremodule.ui.components.views.EditTextCustomErrorCopyPaste;

public final class InlineAmountStep$$Lambda$4 implements EditTextCustomErrorCopyPaste.TextContextMenuItemListener {

    private final InlineAmountStep step;

    public InlineAmountStep$$Lambda$4(InlineAmountStep inlineAmountStep) {
        this.step = inlineAmountStep;
    }

    @Override
    public boolean onMenuItemSelected(int i) {
        try {
            return this
                .step.onContextMenuItemSelected(i);
        } catch (InlineAmountStep$$Lambda$4$ArrayOutOfBoundsException failure) {
            return false;
        }
    }
}
