/*
 * Shows or hides a popup below a view the implementer finds, doing nothing if it is already in
 * that state.
 */
package com.pridalia.touchbanking

import android.os.Handler
import android.view.View
import android.widget.PopupWindow

interface TipDisplay {
    fun findAnchorView(): View?

    fun showTip(popupWindow: PopupWindow) {
        if (popupWindow.isShowing) {
            return
        }

        // The anchor is found 200 ms later on the calling thread's looper; with no anchor nothing
        // is shown.
        Handler().postDelayed({
            val anchor = findAnchorView()
            anchor?.let {
                val heightOffset = -20
                popupWindow.showAsDropDown(anchor, 0, heightOffset)
            }
        }, 200L)
    }

    fun hideTip(popupWindow: PopupWindow) {
        if (!popupWindow.isShowing) {
            return
        }

        popupWindow.dismiss()
    }
}
