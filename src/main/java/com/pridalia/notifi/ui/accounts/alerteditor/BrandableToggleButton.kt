/*
 * A ToggleButton whose checked look is built in code on devices older than API 23. There it
 * installs a two-state background: transparent when unchecked, and a filled oval in the primary
 * button background color when checked. The default style attribute is a system resource
 * identifier looked up at construction. Resources.getIdentifier returns 0 when no resource
 * matches, which means no default style attribute.
 */
package com.pridalia.notifi.ui.accounts.alerteditor

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Build
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.widget.ToggleButton

import com.pridalia.notifi.R
import com.pridalia.touchbanking.ViewStyler
import com.pridalia.touchbanking.XorStrings

class BrandableToggleButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = Resources.getSystem().getIdentifier(
                XorStrings.getChars(6, ""), XorStrings.getChars(18, ""), XorStrings.getChars(235, "")),
        defStyleRes: Int = 0
) : ToggleButton(context, attrs, defStyleAttr, defStyleRes) {

    init {
        // Below API 23 the checked-state background is built in code
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            applyStateBackground(context)
        }
    }

    /**
     * The two states are exclusive, so their order in the StateListDrawable does not change which
     * drawable is shown.
     */
    private fun applyStateBackground(context: Context) {
        val background = StateListDrawable()

        // When unchecked, the background is transparent
        background.addState(
                intArrayOf(-android.R.attr.state_checked),
                ColorDrawable(ViewStyler.resolveThemeColor(
                        android.R.color.transparent, context)))

        // When checked, paint an oval with the primary button background color
        val ellipse = ShapeDrawable(OvalShape())
        // These are raw pixels, so the oval's intrinsic size does not scale with screen density.
        ellipse.intrinsicWidth = 35
        ellipse.intrinsicHeight = 35
        ellipse.paint.color = ContextCompat.getColor(
                context, R.color.button_primary_background)

        background.addState(intArrayOf(android.R.attr.state_checked), ellipse)
        // This replaces any background set by the style or the XML attributes.
        this.background = background
    }
}
