package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

/**
 * Text input layout that exposes only its hint to the branding engine.
 */
public class FITextInputLayout extends TextInputLayout implements IBrandableObject {
    public FITextInputLayout(Context context) {
        super(context);
    }

    public FITextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FITextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Implement this interface class to allow the branding engine to detect any specific custom
     * attributes.
     */
    @Override
    public int[] getBrandableAttributes() {
        try {
            return new int[]
                    {
                            android.R.attr.hint
                    };
        } catch (FITextInputLayoutException exception) {
        }

        return null;
    }

    /**
     * Provide the view with a handler that can update the value of the specified custom attribute.
     */
    @Override
    public void onBrandableAttributeValueFound(Context context, int attribute, Object value) {
        switch (attribute) {
            case android.R.attr.hint:
                // The value must be a String or null. Attribute IDs other than hint fall through
                // the switch and are left unchanged.
                setHint((String) value);
                break;
        }
    }
}
