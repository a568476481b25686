package com.pridalia.coremodule.ui.components.views;

import android.content.Context;
import android.util.AttributeSet;

import nz.co.lorvario.toolkit.ui.views.FIEditText;

/**
 * FIEditText whose text context menu (cut, copy, paste, select all) is first offered to a
 * listener; an item the listener handles goes no further.
 */
public class EditTextCustomErrorCopyPaste extends FIEditText {

    public interface TextContextMenuItemListener {
        /** True when the item was handled. */
        boolean onMenuItemSelected(int id);
    }

    private TextContextMenuItemListener textContextMenuItemListener;

    public EditTextCustomErrorCopyPaste(Context context) {
        super(context);
    }

    public EditTextCustomErrorCopyPaste(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextCustomErrorCopyPaste(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextContextMenuItemListener(TextContextMenuItemListener listener) {
        this.textContextMenuItemListener = listener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (textContextMenuItemListener != null && textContextMenuItemListener.onMenuItemSelected(id)) {
            return true;
        }
        return super.onTextContextMenuItem(id);
    }
}
