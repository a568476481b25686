/*
 * Image view that recolours its image either with one flat colour filter or with a vertical
 * two-colour gradient painted only over the image's opaque pixels. The tint lists come from layout
 * attributes, the public setters or the branding callback, and each is resolved against the
 * current drawable state. Once both top and bottom lists exist, the gradient takes precedence over
 * the flat tint. The gradient is rebuilt from the last captured bitmap, so the overridden image
 * setters record that bitmap, and each drawable state change re-applies the tint.
 */
package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import nz.co.lorvario.toolkit.R;

public class FITintedImageView extends FIImageView {
    /**
     * Source for gradient tinting; it stays unchanged when a drawable that is not a BitmapDrawable
     * is set.
     */
    private Bitmap bitmap;
    private ColorStateList tint;
    private ColorStateList tintTop;
    private ColorStateList tintBottom;

    /**
     * This constructor does not read tint attributes, so all three tints stay null until a setter
     * or the branding callback supplies them.
     */
    public FITintedImageView(Context context) {
        super(context);
    }

    public FITintedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public FITintedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    /**
     * The source is copied first, and the gradient is then drawn with SRC_ATOP, which paints only
     * where the copy already has alpha and keeps that alpha. The gradient runs from startColor at
     * y=0 to endColor at y=height; on a 100px-tall image, row 50 gets roughly an even blend.
     */
    private final Bitmap createGradientBitmap(Bitmap src, int startColor, int endColor) {
        int width = src.getWidth();
        int height = src.getHeight();

        Bitmap gradientBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(gradientBitmap);
        canvas.drawBitmap(src, 0, 0, null);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        LinearGradient shader = new LinearGradient(0, 0, 0, height,
                startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(shader);

        // Draw a rectangle using the paint with our linear gradient.
        canvas.drawRect(0, 0, width, height, paint);

        return gradientBitmap;
    }

    /**
     * Colours are resolved for the current drawable state, defaulting to 0 (transparent) when no
     * state matches.
     */
    private void updateTintColor() {
        if (tintTop != null && tintBottom != null) {
            int colorTop = tintTop.getColorForState(getDrawableState(), 0);
            int colorBottom = tintBottom.getColorForState(getDrawableState(), 0);
            applyTintColor(colorTop, colorBottom);
        } else if (tint != null) {
            int colorFilter = tint.getColorForState(getDrawableState(), 0);
            setColorFilter(colorFilter);
        }
    }

    private final void applyTintColor(int top, int bottom)
    {
        // The flat filter is cleared first so that it does not tint over the gradient.
        // setImageBitmap below also replaces the stored bitmap, so later gradients are drawn over
        // the previous output, whose alpha SRC_ATOP preserves.
        super.clearColorFilter();
        if (bitmap != null)
        {
            setImageBitmap(createGradientBitmap(bitmap, top, bottom));
        }
    }

    private void initAttributes(Context context,
                                AttributeSet attrs,
                                int defStyleAttr) {

        // Any drawable set from the src attribute during the super constructor is captured here as
        // the gradient source.
        captureBitmap(getDrawable());

        // Load attributes
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FITintedImageView,
                defStyleAttr, 0);

        tint = a.getColorStateList(R.styleable.FITintedImageView_tint);
        tintTop = a.getColorStateList(R.styleable.FITintedImageView_tint_top);
        tintBottom = a.getColorStateList(R.styleable.FITintedImageView_tint_bottom);

        a.recycle();
    }

    private void captureBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap captured = ((BitmapDrawable) (drawable)).getBitmap();
            bitmap = captured;
        }
    }

    public void setTint(ColorStateList tint) {
        try {
            this.tint = tint;
            int colorFilter = this.tint.getColorForState(getDrawableState(), 0);
            // While a full gradient is configured, the flat tint is only stored, not applied.
            if (tintTop == null || tintBottom == null) {
                super.setColorFilter(colorFilter);
            }
        } catch (FITintedImageViewException exception) {
        }
    }

    /**
     * A null argument keeps the existing value, so top and bottom can arrive in separate calls;
     * the gradient is drawn only once both are known.
     */
    public void setTintTopBottom(ColorStateList top, ColorStateList bottom) {
        if (top != null) {
            tintTop = top;
        }

        if (bottom != null) {
            tintBottom = bottom;
        }

        if (tintTop != null && tintBottom != null) {
            int colorTop = tintTop.getColorForState(getDrawableState(), 0);
            int colorBottom = tintBottom.getColorForState(getDrawableState(), 0);
            applyTintColor(colorTop, colorBottom);
        }
    }

    @Override
    public void drawableStateChanged() {
        try {
            super.drawableStateChanged();
            updateTintColor();
        } catch (FITintedImageViewException exception) {
        }
    }

    /**
     * Implement this interface class to allow the branding engine to detect any specific custom
     * attributes.
     */
    @Override
    public int[] getBrandableAttributes() {
        return new int[] {android.R.attr.src,
                R.attr.tint,
                R.attr.tint_top,
                R.attr.tint_bottom
        };
    }

    /**
     * Provide the view with a handler that can update the value of the specified custom attribute.
     */
    @Override
    public void onBrandableAttributeValueFound(final Context context, final int attribute, Object value) {
        super.onBrandableAttributeValueFound(context, attribute, value);

        // Integer colours are wrapped in a single-colour state list. For the top and bottom
        // attributes, null is passed for the other side so its current value is kept.
        if (R.attr.tint == attribute) {
            if (value instanceof ColorStateList) {
                setTint((ColorStateList) value);
            } else if (value instanceof Integer) {
                setTint(ColorStateList.valueOf((int) value));
            }
        } else if (R.attr.tint_top == attribute) {
            if (value instanceof ColorStateList) {
                setTintTopBottom((ColorStateList) value, null);
            } else if (value instanceof Integer) {
                setTintTopBottom(ColorStateList.valueOf((int) value), null);
            }
        } else if (R.attr.tint_bottom == attribute) {
            if (value instanceof ColorStateList) {
                setTintTopBottom(null, (ColorStateList) value);
            } else if (value instanceof Integer) {
                setTintTopBottom(null, ColorStateList.valueOf((int) value));
            }
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        try {
            bitmap = bm;
            super.setImageBitmap(bm);
        } catch (FITintedImageViewException exception) {
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        try {
            // Only a BitmapDrawable updates the captured source.
            captureBitmap(drawable);
            super.setImageDrawable(drawable);
        } catch (FITintedImageViewException exception) {
        }
    }

    @Override
    public void setImageResource(int attribute) {
        // The drawable is loaded here only to capture its bitmap, and the super call loads the
        // resource again for display.
        Drawable drawable = getResources().getDrawable(attribute);
        captureBitmap(drawable);
        super.setImageResource(attribute);
    }
}
