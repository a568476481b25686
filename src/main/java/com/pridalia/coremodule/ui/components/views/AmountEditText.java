/*
 * Subclass of FIEditText that adds no behaviour of its own. Each of the three constructors passes
 * its arguments straight to the matching parent constructor, so inflation and styling work as for
 * FIEditText.
 */
package com.pridalia.coremodule.ui.components.views;

import android.content.Context;
import android.util.AttributeSet;

import nz.co.lorvario.toolkit.ui.views.FIEditText;

/**
 * Branded edit field where an amount is typed.
 */
public class AmountEditText extends FIEditText {

    public AmountEditText(Context context) {
        super(context);
    }

    public AmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AmountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
