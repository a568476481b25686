/*
 * Stacks an ImageView and a TextView in a FrameLayout and shows only one of them at a time. The
 * logo drawable comes from the layout's android:src attribute. Callers set the title's text, size,
 * colour and padding through the setters. showLogo and showTitle switch which child is visible,
 * and the view starts on the logo.
 */
package nz.co.lorvario.phone.shared.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Header content that shows either the bank logo (the layout's android:src) or a title text.
 * Used by HeaderOrLogoView and DowntimeActivity.
 */
public class LogoOrTextView extends FrameLayout {
    private final ImageView logo;
    private final TextView title;

    public LogoOrTextView(Context context) {
        this(context, null, 0);
    }

    public LogoOrTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogoOrTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        logo = new ImageView(context);
        title = new TextView(context);
        // Only android:src is read. With no attrs, or no src given, getDrawable returns null and
        // the logo is empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
        logo.setImageDrawable(a.getDrawable(0));
        a.recycle();
        // The logo keeps its own size and is centred. The title fills the frame so that its
        // gravity places the text.
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showLogo();
    }

    public void showLogo() {
        logo.setVisibility(VISIBLE);
        title.setVisibility(GONE);
    }

    public void showTitle() {
        title.setVisibility(VISIBLE);
        logo.setVisibility(GONE);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTitleSize(float sizePx) {
        // The size is in raw pixels, not scaled sp.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
    }

    public void setTitleColor(int color) {
        title.setTextColor(color);
    }

    public void setTitlePadding(int left, int top, int right, int bottom) {
        title.setPadding(left, top, right, bottom);
    }

    public void setLogoPadding(float left, float top, float right, float bottom) {
        // The int casts drop fractions, so a padding of 4.9f becomes 4.
        logo.setPadding((int) left, (int) top, (int) right, (int) bottom);
    }

    /** Places the logo and aligns the title text. */
    public void setGravity(int gravity) {
        ((LayoutParams) logo.getLayoutParams()).gravity = gravity;
        // The gravity was changed in the existing layout params in place, so requestLayout is
        // needed for the frame to move the logo.
        logo.requestLayout();
        title.setGravity(gravity);
    }
}
