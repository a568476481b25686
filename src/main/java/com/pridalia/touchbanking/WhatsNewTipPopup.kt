package com.pridalia.touchbanking

import android.app.Activity
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.android.volley.`R$1`
import com.pridalia.securechat.R

/**
 * Shows a one-time tip popup anchored to the end-chat menu item.
 */
class WhatsNewTipPopup(private val activity: Activity, root: ViewGroup?,
                       attachToRoot: Boolean = root != null) : TipDisplay {

    private val tipPopup: PopupWindow

    init {
        val contentView = activity.layoutInflater.inflate(R.layout.tip_layout, root,
                attachToRoot)

        // set an on-click handler that hides the window
        val rootLayout = contentView.findViewById<View>(R.id.layout_tip)
        rootLayout.setOnClickListener {
            hideTip()
        }

        // set the text
        val tipTextView = contentView.findViewById<TextView>(R.id.tip_text)
        tipTextView.text = activity.getString(R.string.shared_whatsNewPopoverEndChatMessage)

        // create the popup
        tipPopup = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true)

        // set its option to dismiss when tapped outside it
        tipPopup.isOutsideTouchable = true

        // set the on-dismiss handler
        tipPopup.setOnDismissListener {
            markTipSeen()
        }
    }

    override fun findAnchorView(): View? {
        return (activity.window.decorView as ViewGroup).findViewById(R.id.menu_end_chat)
    }

    fun showIfFirstRun() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        if (prefs.getBoolean(`R$1`.toString("", 943), false)) {
            // The tip has already been seen.
            return
        }

        showTip(tipPopup)
    }

    fun hideTip() {
        hideTip(tipPopup)
    }

    fun markTipSeen() {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean(`R$1`.toString("", -22), true)
                .apply()
    }

    companion object
}
