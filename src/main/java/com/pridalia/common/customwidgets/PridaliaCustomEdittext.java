package com.pridalia.common.customwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The app's themed EditText used by the legacy layouts. */
public class PridaliaCustomEdittext extends EditText {

    public PridaliaCustomEdittext(Context context) {
        super(context);
    }

    public PridaliaCustomEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PridaliaCustomEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Removes the error shown on the field. */
    public void clearErrorState() {
        setError(null);
    }
}
