/*
 * Builds its own EditTextCustomErrorCopyPaste in code and routes the field's filter, focus, click
 * and context-menu events through small forwarder classes to package-private methods here. The
 * stored amount is the source of truth: gaining focus writes it as plain two-decimal text, and
 * losing focus parses the text back, shows it through LimitFormatter and reports it to the
 * callback. The input filter restricts text only while the field has focus, so formatted currency
 * text can be set when it does not.
 */
package com.pridalia.coremodule.ui.components.workflow;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.pridalia.coremodule.ui.components.views.EditTextCustomErrorCopyPaste;
import com.pridalia.touchbanking.LimitFormatter;

import nz.co.lorvario.toolkit.core.interfaces.KeyboardListener;

/**
 * An amount entered in place: shown as currency text, edited as a plain number (at most two
 * decimals) while the field has focus. The amount is valid when it lies between the min and max.
 */
public class InlineAmountStep extends LinearLayout implements KeyboardListener {

    public interface AmountStepResultCallback {
        void onAmountSelected(Double amount, boolean manual);

        void onTextChanged(String text);
    }

    private EditTextCustomErrorCopyPaste amountField;
    private AmountStepResultCallback resultCallback;
    /**
     * Null means no amount has been entered or the last text did not parse.
     */
    private Double amount;
    private double minAmount;
    /**
     * With the defaults the range runs from 0.0 to Double.MAX_VALUE until the setters narrow it.
     */
    private double maxAmount = Double.MAX_VALUE;

    public InlineAmountStep(Context context) {
        super(context);
        init(context);
    }

    public InlineAmountStep(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        amountField = new EditTextCustomErrorCopyPaste(context);
        // Asks for a decimal number keyboard; the input filter still enforces the exact format.
        amountField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        amountField.setFilters(new InputFilter[]{new AmountInputFilter(this)});
        amountField.setOnFocusChangeListener(new AmountFocusForwarder(this));
        amountField.setOnClickListener(new AmountClickForwarder(this));
        amountField.setTextContextMenuItemListener(new ContextMenuItemForwarder(this));
        amountField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (resultCallback != null) {
                    // Fires for every change, including text set by refreshState and on focus, so
                    // listeners see formatted currency text as well as typed digits.
                    resultCallback.onTextChanged(s.toString());
                }
            }
        });
        addView(amountField, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** While editing, keeps the text a plain number with at most two decimals. */
    CharSequence filterAmountInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Text set while the field has no focus comes from refreshState and may hold currency
        // symbols, so it is let through.
        if (!amountField.hasFocus()) {
            return null;
        }
        // Builds the text as it would read after the edit: the kept prefix, then the inserted
        // part, then the kept suffix.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Returning null accepts the edit and an empty string rejects it. Example: with "12.3" in
        // the field, typing 4 gives "12.34", which matches; typing 5 next gives "12.345", which
        // has three decimals and is dropped. Empty text, "12." and ".5" also match.
        return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
    }

    void onAmountFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            // 1234.5 becomes "1234.50". Locale.US keeps the point as the decimal separator, which
            // the filter and Double.valueOf need. The field already has focus, so this text passes
            // the filter.
            amountField.setText(amount == null ? "" : String.format(java.util.Locale.US, "%.2f", amount));
            // Puts the caret at the end so typing continues after the existing digits.
            amountField.setSelection(amountField.getText().length());
        } else {
            // Empty text or a lone "." fails to parse and sets the amount to null; "12." parses as
            // 12.0.
            amount = parseAmount(amountField.getText().toString());
            // The field no longer has focus here, so refreshState replaces the typed digits with
            // formatted text.
            refreshState();
            if (resultCallback != null) {
                // This path always reports manual as true.
                resultCallback.onAmountSelected(amount, true);
            }
        }
    }

    void onAmountClicked(View view) {
        startEditing();
    }

    /** A paste is taken only when the clipboard holds an amount. */
    boolean onContextMenuItemSelected(int id) {
        // Other menu actions return false, so EditTextCustomErrorCopyPaste passes them on to the
        // default handling.
        if (id != android.R.id.paste) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            // Example: a clip of "12.5" puts "12.50" in the field; text that does not parse leaves
            // the field unchanged.
            Double pasted = parseAmount(String.valueOf(clip.getItemAt(0).coerceToText(getContext())));
            if (pasted != null) {
                amountField.setText(String.format(java.util.Locale.US, "%.2f", pasted));
            }
        }
        // Returns true even when nothing was pasted, so raw clipboard text never reaches the
        // default paste.
        return true;
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean softKeyboardPresent, int keyboardHeight) {
        // Hiding the keyboard while editing drops focus, which runs the commit path in
        // onAmountFocusChanged.
        if (!softKeyboardPresent && amountField.hasFocus()) {
            amountField.clearFocus();
        }
    }

    public void startEditing() {
        // requestFocus in touch mode succeeds only when the view is focusable in touch mode.
        amountField.setFocusableInTouchMode(true);
        amountField.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(amountField, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Shows the amount as currency text unless it is being edited. */
    public void refreshState() {
        if (!amountField.hasFocus()) {
            amountField.setText(amount == null ? "" : LimitFormatter.formatAmount(amount));
        }
    }

    public boolean isAmountValid() {
        // Both bounds are inclusive: with min 10 and max 500, 10 and 500 are valid and 500.01 is
        // not. A null amount is never valid.
        return amount != null && amount >= minAmount && amount <= maxAmount;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
        refreshState();
    }

    public void setSelectedAmount(double amount) {
        // Unlike setAmount, this does not call refreshState, so the displayed text stays as it is
        // until the next refresh or focus change.
        this.amount = amount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setResultCallback(AmountStepResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    private static Double parseAmount(String text) {
        try {
            // A NumberFormatException, as for empty text, gives null instead of propagating.
            return Double.valueOf(LimitFormatter.stripCurrencySymbol(text));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static final class AmountInputFilter implements InputFilter {

        private final InlineAmountStep step;

        public AmountInputFilter(InlineAmountStep inlineAmountStep) {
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
            } catch (Failure failure) {
                return null;
            }
        }

        static class Failure extends RuntimeException {}
    }

    private static final class AmountFocusForwarder implements android.view.View.OnFocusChangeListener {

        private final InlineAmountStep step;

        public AmountFocusForwarder(InlineAmountStep inlineAmountStep) {
            this.step = inlineAmountStep;
        }

        @Override
        public void onFocusChange(android.view.View view, boolean z) {
            try {
                this
                    .step.onAmountFocusChanged(view, z);
            } catch (Failure failure) {
            }
        }

        static class Failure extends RuntimeException {}
    }

    private static final class AmountClickForwarder
    implements android.view.View.OnClickListener {

        private final InlineAmountStep step;

        public AmountClickForwarder(InlineAmountStep inlineAmountStep) {
            this.step = inlineAmountStep;
        }

        @Override
        public void onClick(android.view.View view) {
            try {
                this
                    .step.onAmountClicked(view);
            } catch (Failure failure) {
            }
        }

        static class Failure extends RuntimeException {}
    }

    private static final class ContextMenuItemForwarder implements EditTextCustomErrorCopyPaste.TextContextMenuItemListener {

        private final InlineAmountStep step;

        public ContextMenuItemForwarder(InlineAmountStep inlineAmountStep) {
            this.step = inlineAmountStep;
        }

        @Override
        public boolean onMenuItemSelected(int i) {
            try {
                return this
                    .step.onContextMenuItemSelected(i);
            } catch (Failure failure) {
                return false;
            }
        }

        static class Failure extends RuntimeException {}
    }
}
