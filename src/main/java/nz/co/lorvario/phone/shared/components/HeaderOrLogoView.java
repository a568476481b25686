/*
 * A header bar that shows either a text title or a bank logo, built by inflating the common_header
 * layout into itself. Every constructor calls initViews, which finds the LogoOrTextView and the
 * overflow button that the other methods use, so both ids must exist in that layout. setLogoMode
 * switches between the two looks. setLogoAlpha only stores a value that setLogoMode(false) reads
 * later, so it must be called first to have any effect.
 */
package nz.co.lorvario.phone.shared.components;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;

import com.pridalia.touchbanking.R;

import nz.co.lorvario.toolkit.ui.views.FIRelativeLayout;

public class HeaderOrLogoView extends FIRelativeLayout {
    /**
     * Read only by setLogoMode(false), which uses it as the logo's left and right padding. It
     * defaults to 0.
     */
    private int logoAlpha = 0;

    private LogoOrTextView logoView = null;
    private ImageButton overflowButton = null;

    public HeaderOrLogoView(final Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public HeaderOrLogoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public HeaderOrLogoView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs, defStyle);
    }

    /**
     * Init Views
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyle int
     */
    private final void initViews(final Context context, final AttributeSet attrs, final int defStyle) {

        inflate(context, R.layout.common_header, this);

        logoView = (LogoOrTextView) findViewById(R.id.HeaderImage);

        // Skipped in the layout editor preview, where isInEditMode is true.
        if (!isInEditMode()) {
            logoView.setTitleSize(getResources().getDimension(com.pridalia.sso.R.dimen.text_size_x_large));
        }

        overflowButton = (ImageButton) findViewById(R.id.overflow);
    }

    public int getLogoAlpha() {
        return logoAlpha;
    }

    /**
     * Set Logo Alpha
     * @param logoAlpha int
     */
    public void setLogoAlpha(final int logoAlpha) {

        // Only stores the value and redraws nothing until setLogoMode(false) runs again.
        try {
            this.logoAlpha = logoAlpha;
        } catch (HeaderOrLogoViewException ignored) {
        }
    }

    /**
     * Set Header text
     * @param headerText String
     */
    public void setHeaderText(final String headerText) {

        try {
            logoView.setTitle(headerText);
        } catch (HeaderOrLogoViewException ignored) {

        }
    }

    /**
     * Set Logo Mode
     * @param inLoginMode boolean
     */
    public void setLogoMode(final boolean inLoginMode) {

        // The overflow button is hidden in both branches.
        if (inLoginMode) {
            overflowButton.setVisibility(GONE);

            logoView.showTitle();
            setBackgroundResource(R.color.touch_logo_background_color);
            // Login mode clears the title, so any text set earlier through setHeaderText is lost.
            logoView.setTitle("");

            logoView.setTitleColor(ContextCompat.getColor(getContext(), com.pridalia.sso.R.color.top_header_text));
            logoView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

            logoView.setPadding(0, 0, 0, 0);

            // getDimension returns a float in pixels, and the cast truncates it before it is used
            // as padding.
            int paddingXlarge = (int) getResources().getDimension(com.pridalia.sso.R.dimen.common_padding_xlarge);
            logoView.setTitlePadding(paddingXlarge, 0, paddingXlarge, 0);
        } else {
            overflowButton.setVisibility(GONE);

            setBackgroundResource(R.color.bank_logo_background);

            logoView.setGravity(Gravity.CENTER);

            // Example: a logoAlpha of 16 gives padding 16 on the left and right and 0 on the top
            // and bottom.
            logoView.setLogoPadding(
                    logoAlpha, 0.0F, logoAlpha, 0.0F);

            ((LogoOrTextView) findViewById(R.id.HeaderImage)).showLogo();
        }
    }
}
