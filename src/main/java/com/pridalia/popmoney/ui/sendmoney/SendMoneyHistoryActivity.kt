/*
 * Shows the send-money history layout and tints this task's entry in the recents screen with the
 * theme's primary color. It also offers a lazily created cache of views looked up by id.
 */
package com.pridalia.popmoney.ui.sendmoney

import android.app.ActivityManager
import android.os.Bundle
import android.view.View

import com.pridalia.popmoney.R
import com.pridalia.touchbanking.BaseBrandedActivity
import com.pridalia.touchbanking.ViewStyler

import java.util.HashMap

class SendMoneyHistoryActivity : BaseBrandedActivity() {
    private var viewCache: HashMap<Int, View?>? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_money_history)
        // Null label and icon leave those to the activity's defaults; only the color is set.
        setTaskDescription(ActivityManager.TaskDescription(null, null,
                ViewStyler.resolveThemeColor(com.pridalia.coremodule.R.attr.colorPrimary, this)))
    }

    public fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var view = viewCache!![id]
        // A null result is stored too, but because the check is for null, a missing view is looked
        // up again on every call.
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Call this after the content view is replaced, so that cached views from the old layout are
     * not returned.
     */
    public fun clearViewCache() {
        viewCache?.clear()
    }
}
