package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

/**
 * Custom view class for RadioButton.
 */
public class FIRadioButton extends RadioButton implements IBrandableObject {

    /**
     * Constructor
     *
     * @param context Context to use
     */
    public FIRadioButton(Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context Context to use
     * @param attrs   attributes for view
     */
    public FIRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context      Context to use
     * @param attrs        attributes for view
     * @param defStyleAttr style type
     */
    public FIRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] getBrandableAttributes() {
        try {
            // Only the text attribute is brandable on this button.
            return new int[]{android.R.attr.text};
        } catch (FIRadioButtonException ex) {
            return null;
        }
    }

    @Override
    public void onBrandableAttributeValueFound(Context context, int attr, Object value) {
        // The value must be a String or null. Any other type, even another CharSequence, makes the
        // cast throw ClassCastException.
        switch (attr) {
            case android.R.attr.text:
                setText((String) value);
                break;
        }
    }
}
