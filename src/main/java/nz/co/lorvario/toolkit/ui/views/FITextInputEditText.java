/*
 * Text input edit text whose text, hint and text colour can be set by the branding engine, with a
 * switch over the reported attributes. It can also turn off the selection action mode (the copy
 * and paste bar).
 */
package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.design.widget.TextInputEditText;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

public class FITextInputEditText extends TextInputEditText implements IBrandableObject {
    public FITextInputEditText(Context context) {
        super(context);
    }

    public FITextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FITextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Implement this interface class to allow the branding engine to detect any specific custom
     * attributes.
     */
    @Override
    public int[] getBrandableAttributes() {
        // Each attribute listed here has a case in the switch below, and any unlisted attribute is
        // ignored there.
        return new int[] {
                android.R.attr.text,
                android.R.attr.textColor,
                android.R.attr.hint,
        };
    }

    /**
     * Provide the view with a handler that can update the value of the specified custom attribute.
     */
    @Override
    public void onBrandableAttributeValueFound(final Context context, final int attribute, Object value) {
        switch (attribute) {
            case android.R.attr.hint:
                // Hint and text values are cast to String, so the branding value must be a String
                // for these two attributes.
                setHint((String) value);
                break;

            case android.R.attr.text:
                setText((String) value);
                break;

            case android.R.attr.textColor:
                // A colour may arrive either as a full ColorStateList or as one packed colour
                // Integer, and any other type is ignored.
                if (value instanceof ColorStateList) {
                    setTextColor((ColorStateList) value);
                } else if (value instanceof Integer) {
                    setTextColor((int) value);
                }
                break;
        }
    }

    /**
     * Passing true installs a null callback, which restores the platform's default selection
     * actions. Passing false installs a callback whose onCreateActionMode returns false, and that
     * keeps the action mode from starting, so no copy, cut or paste bar appears on a text
     * selection.
     */
    public void setSelectionActionEnable(final boolean enable) {
        this.setCustomSelectionActionModeCallback(enable ? null : new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
    }
}
