/*
 * Builds a tile button: a frame holding a vertical icon-and-label column, plus a badge and a
 * loading spinner that share its top-right corner. Every constructor runs initView, which adds the
 * column from createLayout, then the badge and the spinner, then applies the TileButton styled
 * attributes. The public setters forward to these child views. showBadge and showSpinner each hide
 * the other view first. onMeasure makes the tile square while fixedWidth is set, and sizes the
 * spinner to the badge's measured size.
 */
package nz.co.lorvario.toolkit.ui.views.tilemenu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import nz.co.lorvario.toolkit.R;
import nz.co.lorvario.toolkit.ui.views.FIAutoWrapTextView;
import nz.co.lorvario.toolkit.ui.views.FIFrameLayout;
import nz.co.lorvario.toolkit.ui.views.FILinearLayout;
import nz.co.lorvario.toolkit.ui.views.FILoadingSpinner;
import nz.co.lorvario.toolkit.ui.views.FITextView;
import nz.co.lorvario.toolkit.ui.views.FITintedImageView;

public class TileButton extends FIFrameLayout {

    // ############# Unit Variables
    public FITintedImageView iconView;
    public FIAutoWrapTextView labelView;
    public FITextView badgeView;
    public FILoadingSpinner spinner;
    public FILinearLayout container;
    /**
     * When true, onMeasure reuses the width spec as the height spec, so the tile is as tall as it
     * is wide; defaults to true.
     */
    private boolean fixedWidth = true;

    // ############# Constructors

    public TileButton(Context context) {
        super(context);
        // A null AttributeSet and style 0 leave initView with only theme defaults to apply.
        initView(context, null, 0);
    }

    public TileButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public TileButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    // ############# Main Layout

    public View createLayout(Context context){
        // The column is centred in the frame; every label and icon setter uses the fields set
        // here, so this must run before them.
        this.container = new FILinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        containerParams.gravity = Gravity.CENTER;
        container.setLayoutParams(containerParams);

        // add icon
        this.iconView = new FITintedImageView(context);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.gravity = Gravity.CENTER;

        iconView.setLayoutParams(iconParams);
        container.addView(iconView);

        // add label view
        this.labelView = new FIAutoWrapTextView(context);
        // The label height is fixed at twice the line height (a shift left by one), taken from the
        // default text size before initView applies any styled size; e.g. a 20px line height gives
        // a 40px slot.
        LinearLayout.LayoutParams labelViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, labelView.getLineHeight() << 1);
        labelViewParams.gravity = Gravity.CENTER_HORIZONTAL;

        labelView.setLayoutParams(labelViewParams);
        // Top gravity keeps a one-line label directly under the icon instead of centred in its
        // two-line slot.
        labelView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        container.addView(labelView);

        return container;
    }

    public void setLabelTextSize(float size) {
        try {
            // The size is read as density-independent pixels, unlike the pixel sizes applied from
            // attributes in initView and the sp units of setBadgeTextSize.
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        } catch (TileButton$ParseException e) {}
    }

    public void setLabelTextStyle(int style) {
        try {
            // A null typeface with a style asks TextView for the default family in that style,
            // e.g. Typeface.BOLD.
            labelView.setTypeface(null, style);
        } catch (TileButton$ParseException e) {}
    }

    public void setLabelPadding(int left, int top, int right, int bottom){
        try {
            // Pads the label inside its fixed-height slot; the slot does not grow, so large
            // vertical padding shrinks the text area.
            labelView.setPadding(left, top, right, bottom);
        } catch (TileButton$ParseException e) {}
    }

    // ############# Initialise View

    public void initView(Context context, AttributeSet attrs, int defStyle){
        // build container and add to root view
        addView( createLayout(context) );

        // Density converts the 5dp corner margins below to pixels with rounding; at density 2.0, 5
        // * 2.0 + 0.5 = 10.5, which truncates to 10px.
        final float scale = getContext().getResources().getDisplayMetrics().density;

        // Create default badge view
        this.badgeView = new FITextView(context);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Badge sits top-right over the column and is drawn above it because it is added later.
        badgeParams.gravity = Gravity.TOP | Gravity.RIGHT;
        badgeParams.rightMargin = (int) (5.0f * scale + 0.5f);
        badgeParams.topMargin = (int) (5.0f * scale + 0.5f);
        badgeView.setLayoutParams(badgeParams);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setSingleLine();
        addView(badgeView);

        // Create default loading spinner
        this.spinner = new FILoadingSpinner(context);
        FrameLayout.LayoutParams spinnerParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Same gravity and margins as the badge, so the spinner takes the badge's place; onMeasure
        // also gives it the badge's size.
        spinnerParams.gravity = Gravity.TOP | Gravity.RIGHT;
        spinnerParams.rightMargin = (int) (5.0f * scale + 0.5f);
        spinnerParams.topMargin = (int) (5.0f * scale + 0.5f);
        spinner.setLayoutParams(spinnerParams);
        addView(spinner);

        // set the default visibility
        badgeView.setVisibility(View.INVISIBLE);
        // Both start INVISIBLE rather than GONE, so the visibility checks report false until
        // showBadge or showSpinner runs.
        spinner.setVisibility(View.INVISIBLE);

        // Initialise Properties from Theme
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TileButton, defStyle, 0);
        // With no TypedArray, the steps below are skipped and the views keep their defaults.
        if (a == null) {
            return;
        }

        // The icon image comes from iconSrc when it is present; otherwise the image view stays
        // empty.
        final Drawable backgroundDrawable = a.getDrawable(R.styleable.TileButton_iconSrc);
        if ( backgroundDrawable != null ) {
            iconView.setImageDrawable(backgroundDrawable);
        }
        ColorStateList iconTint = a.getColorStateList(R.styleable.TileButton_fi_iconTint);
        if (iconTint != null)
            iconView.setTint(iconTint);
        final CharSequence label = a.getText(R.styleable.TileButton_labelText);
        if (label != null) {
            labelView.setText(label);
        }
        // getDimensionPixelSize returns -1 when the attribute is absent, so only a supplied size
        // is applied; it is already in pixels, hence the PX unit.
        final float labelTextSize = a.getDimensionPixelSize(R.styleable.TileButton_labelTextSize, -1);
        if (labelTextSize >= 0f) {
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        }
        // -1 marks an absent style; only values of 0 or more reach setTypeface.
        final int labelTextStyle = a.getInt(R.styleable.TileButton_labelTextStyle, -1);
        if (labelTextStyle >= 0) {
            labelView.setTypeface(null, labelTextStyle);
        }
        final ColorStateList labelTextColor = a.getColorStateList(R.styleable.TileButton_labelTextColor);
        if (labelTextColor != null) {
            labelView.setTextColor(labelTextColor);
        }

        // Badge Properties

        final CharSequence badgeText = a.getText(R.styleable.TileButton_badgeText);
        if (badgeText != null) {
            badgeView.setText(badgeText);
        }
        // The badge size follows the same rule, where an absent value gives -1 and is skipped.
        final float badgeTextSize = a.getDimensionPixelSize(R.styleable.TileButton_badgeTextSize, -1);
        if (badgeTextSize >= 0f) {
            badgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSize);
        }
        final int badgeTextStyle = a.getInt(R.styleable.TileButton_badgeTextStyle, -1);
        if (badgeTextStyle >= 0) {
            badgeView.setTypeface(null, badgeTextStyle);
        }
        final ColorStateList badgeTextColor = a.getColorStateList(R.styleable.TileButton_badgeTextColor);
        if (badgeTextColor != null) {
            badgeView.setTextColor(badgeTextColor);
        }

        final Drawable badgeBackground = a.getDrawable(R.styleable.TileButton_badgeBackground);
        if (badgeBackground != null) {
            // setBackground exists only from API 16 (Jelly Bean); older versions use
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                badgeView.setBackground(badgeBackground);
            } else {
                badgeView.setBackgroundDrawable(badgeBackground);
            }
        }
        // Releases the TypedArray; no attribute may be read from it after this.
        a.recycle();
    }

    public void setIconTint(ColorStateList colorStateList) {
        try {
            iconView.setTint(colorStateList);
        } catch (TileButton$ParseException e) {}
    }

    public void setLabelEllipsize(Boolean ellipsize){
        try {
            // true truncates overflowing label text at the end with an ellipsis; false clears
            // truncation.
            labelView.setEllipsize( ellipsize ? TextUtils.TruncateAt.END : null);
        } catch (TileButton$ParseException e) {}
    }

    public void setLabelTextSizeFactor(Float multiplier){
        try {
            labelView.setTextSizeFactor(multiplier);
        } catch (TileButton$ParseException e) {}
    }

    public void setIconResource(Integer resId){
        // A null id hides the icon with GONE, freeing its space so the label moves up; a valid id
        // sets the image and shows the icon again.
        if( getResources() != null && resId != null) {
            iconView.setImageDrawable(getResources().getDrawable(resId));
            iconView.setVisibility(View.VISIBLE);
        }else{
            iconView.setVisibility(View.GONE);
        }
    }

    public void setLabelHtml(String html){
        try {
            // Html.fromHtml turns the markup into styled spans, so the label shows formatting
            // instead of tags.
            labelView.setText(Html.fromHtml(html));
        } catch (TileButton$ParseException e) {}
    }

    public void setFixedWidth(boolean fixedWidth){
        try {
            // Only stores the flag; it takes effect at the next measure pass, which this method
            // does not request.
            this.fixedWidth = fixedWidth;
        } catch (TileButton$ParseException e) {}
    }

    public boolean isFixedWidth() {
        return fixedWidth;
    }

    public void setBadgeTextSize(float size) {
        try {
            // The single-argument setTextSize reads size in scaled pixels (sp), unlike
            // setLabelTextSize.
            badgeView.setTextSize(size);
        } catch (TileButton$ParseException e) {}
    }

    public void setLabelMaxLines(int maxLines){
        try {
            labelView.setMaxLines(maxLines);
        } catch (TileButton$ParseException e) {}
    }

    public void setLabelTextColor(ColorStateList colorStateList) {
        try {
            labelView.setTextColor(colorStateList);
        } catch (TileButton$ParseException e) {}
    }

    public void setBadgeText(String text) {
        try {
            badgeView.setText(text);
        } catch (TileButton$ParseException e) {}
    }

    public boolean isBadgeVisible(){
        try {
            // Only VISIBLE counts; INVISIBLE and GONE both return false.
            return (badgeView.getVisibility() == View.VISIBLE);
        } catch (TileButton$ParseException e) {
            return false;
        }
    }

    public void setLabelId(int id) {
        try {
            labelView.setId(id);
        } catch (TileButton$ParseException e) {}
    }

    public void setBadgeTextColor(ColorStateList colorStateList) {
        try {
            badgeView.setTextColor(colorStateList);
        } catch (TileButton$ParseException e) {}
    }

    public boolean isSpinnerVisible(){
        try {
            return (spinner.getVisibility() == View.VISIBLE);
        } catch (TileButton$ParseException e) {
            return false;
        }
    }

    public void showLabel() {
        try {
            labelView.setVisibility(View.VISIBLE);
        } catch (TileButton$ParseException e) {}
    }

    public void setIconId(int id) {
        try {
            iconView.setId(id);
        } catch (TileButton$ParseException e) {}
    }

    public void showBadge(){
        // Badge and spinner share the same corner, so the spinner is hidden before the badge is
        // shown.
        if( isSpinnerVisible() ) hideSpinner();
        badgeView.setVisibility(View.VISIBLE);
    }

    public void setBadgeId(int id) {
        try {
            badgeView.setId(id);
        } catch (TileButton$ParseException e) {}
    }

    public void showSpinner(){
        // Hides a visible badge first, for the same shared-corner reason.
        if( isBadgeVisible() ) hideBadge();
        spinner.setVisibility(View.VISIBLE);
    }

    public void setBadgeTextStyle(int style) {
        try {
            badgeView.setTypeface(null, style);
        } catch (TileButton$ParseException e) {}
    }

    public void hideBadge(){
        try {
            // INVISIBLE keeps the badge measured, so onMeasure can still size the spinner from it.
            badgeView.setVisibility(View.INVISIBLE);
        } catch (TileButton$ParseException e) {}
    }

    public void setBadgeBackground(int drawableId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                badgeView.setBackground(getResources().getDrawable(drawableId));
            } else {
                badgeView.setBackgroundDrawable(getResources().getDrawable(drawableId));
            }
        } catch (TileButton$ParseException e) {}
    }

    public void hideSpinner(){
        try {
            spinner.setVisibility(View.INVISIBLE);
        } catch (TileButton$ParseException e) {}
    }

    public String getLabelText() {
        try {
            // Returns plain text, dropping any spans set by setLabelHtml; returns null if the
            // label has no text.
            return labelView.getText() != null ? labelView.getText().toString() : null;
        } catch (TileButton$ParseException e) {
            return null;
        }
    }

    public String getBadgeText() {
        try {
            return badgeView.getText().toString();
        } catch (TileButton$ParseException e) {
            return null;
        }
    }

    @Override
    public void onMeasure(int width, int height) {
        // Passing the width spec twice makes the height follow the width; in a grid column
        // measured at exactly 120px, the tile becomes 120 by 120.
        if(fixedWidth)
            super.onMeasure(width, width);
        else
            super.onMeasure(width, height);

        int w = getMeasuredWidth() - (getPaddingLeft() + getPaddingRight());

        // size the spinner exactly like the badge it replaces
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(badgeView.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(badgeView.getMeasuredHeight(), View.MeasureSpec.EXACTLY);

        measureChild(spinner, measuredWidth, measuredHeight);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        try {
            // Padding goes to the inner column, not the frame, so the icon and label are inset
            // while the badge and spinner keep their corner position.
            container.setPadding(left, top, right, bottom);
        } catch (TileButton$ParseException e) {}
    }
}
