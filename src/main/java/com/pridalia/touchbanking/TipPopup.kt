/*
 * Inflates a tip layout into a focusable PopupWindow and shows it below the view whose content
 * description matches the more-options button string. showOnFirstLaunch shows the tip unless a
 * stored boolean preference is already true. Tapping the tip or touching outside it dismisses the
 * window, and each dismissal writes a true boolean preference through the dismiss listener. The
 * window is built once in init, so every show and hide call acts on that one popup.
 */
package com.pridalia.touchbanking

import android.app.Activity
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.pridalia.coremodule.R
import com.android.volley.`R$1`

class TipPopup(private val activity: Activity, root: ViewGroup?, attachToRoot: Boolean = root != null) : TipDisplay {

    private val popupWindow: PopupWindow

    override fun findAnchorView(): View? {
        val anchors = arrayListOf<View>()
        (activity.window.decorView as ViewGroup).findViewsWithText(anchors,
                activity.getString(R.string.accessibility_moreOptionsButton),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)

        // With several matches, the first one in the decor view's traversal order is used. With
        // none, showTip draws nothing.
        return if (anchors.isEmpty()) null else anchors[0]
    }

    override fun showTip(popupWindow: PopupWindow) {
        super.showTip(popupWindow)
    }

    fun showOnFirstLaunch() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
        if (preferences.getBoolean(`R$1`.toString("", 259), false)) {
            return
        }

        showTip(popupWindow)
    }

    override fun hideTip(popupWindow: PopupWindow) {
        super.hideTip(popupWindow)
    }

    fun onTipClicked() {
        hideTip(popupWindow)
    }

    fun saveTipShown() {
        with(PreferenceManager.getDefaultSharedPreferences(activity).edit()) {
            putBoolean(StringDecoder.getChars(3, ""), true)
            apply()
        }
    }

    init {
        val layout = activity.layoutInflater.inflate(R.layout.tip_layout, root, attachToRoot)

        val tipButton = layout.findViewById<View>(R.id.layout_tip)
        tipButton.setOnClickListener {
            onTipClicked()
        }

        val tipText = layout.findViewById<TextView>(R.id.tip_text)
        tipText.text = activity.getString(R.string.shared_whatsNewPopoverKebabMessage)

        popupWindow = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.isOutsideTouchable = true
        // This runs on every dismissal, whether it comes from hideTip or from an outside touch.
        popupWindow.setOnDismissListener {
            saveTipShown()
        }
    }
}
