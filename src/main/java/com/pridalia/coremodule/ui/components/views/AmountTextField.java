/*
 * Subclass of FITextView that adds no behaviour of its own. Each of the three constructors passes
 * its arguments straight to the matching parent constructor, so inflation and styling work as for
 * FITextView.
 */
package com.pridalia.coremodule.ui.components.views;

import android.content.Context;
import android.util.AttributeSet;

import nz.co.lorvario.toolkit.ui.views.FITextView;

/**
 * Branded text view that shows an amount in list rows.
 */
public class AmountTextField extends FITextView {

    public AmountTextField(Context context) {
        super(context);
    }

    public AmountTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AmountTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
