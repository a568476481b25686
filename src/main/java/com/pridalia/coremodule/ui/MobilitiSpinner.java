package com.pridalia.coremodule.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.widget.Adapter;
import android.widget.SpinnerAdapter;

import com.pridalia.coremodule.R;
import com.pridalia.touchbanking.ListFragmentException;

public class MobilitiSpinner extends AppCompatSpinner
{
	public interface PositionListener {
		void onPositionSet(int position);
	}

	private int hintId;

    public MobilitiSpinner(Context context)
    {
        super(context);
    }

    public MobilitiSpinner(Context context, AttributeSet attrs)
    {
        super(context, attrs);
		initAttributes(context, attrs);
    }

    public MobilitiSpinner(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
		initAttributes(context, attrs);
    }

	private void initAttributes(Context context, AttributeSet attrs) {
		Resources.Theme theme = context.getTheme();
		// Default style and style resource are both 0, so values come only from the XML attributes
		// and the theme.
		TypedArray attr =  theme.obtainStyledAttributes(attrs, R.styleable.MobilitiSpinner, 0, 0);
		// A hintId of 0 means no hint attribute was set.
		hintId = attr.getResourceId(R.styleable.MobilitiSpinner_hint, 0);
		attr.recycle();
	}
    
    @Override
	public void onDetachedFromWindow()
	{
        super.onDetachedFromWindow();
	}

	// Same as the bridge javac generates for setAdapter(SpinnerAdapter), hence its own name.
    public void setAdapter2(Adapter adapter)
    {
		try {
			// The adapter must also implement SpinnerAdapter for this cast to succeed.
			setAdapter((SpinnerAdapter)adapter);
		} catch (ListFragmentException ignor) {
		}
    }
	
	/**
	 * If a hint resource is set and the adapter implements {@link PositionListener},
	 * the hint resource is passed to {@code onPositionSet} before the adapter is set.
	 * @param adapter The data.
	 */
	@Override
	public void setAdapter(SpinnerAdapter adapter) {
		// A hint is passed only when the spinner was built from XML with a hint attribute; the
		// one-argument constructor leaves hintId at 0.
		if (adapter instanceof PositionListener && this.hintId != 0) {
			((PositionListener) adapter).onPositionSet(hintId);
		}

		// The listener is called before the superclass sees the adapter.
		super.setAdapter(adapter);
    }
}
