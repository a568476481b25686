/*
 * Shows the details of one send-money transfer, colors the recents task with the theme's primary
 * color, and caches views looked up by id. The companion's start method is the entry point. It
 * puts the given PaymentTransfer into the launching intent as a Serializable extra.
 */
package com.pridalia.popmoney.ui.sendmoney

import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.pridalia.popmoney.R
import com.pridalia.touchbanking.PaymentTransfer
import com.pridalia.touchbanking.XorStrings
import com.pridalia.touchbanking.BaseBrandedActivity
import com.pridalia.touchbanking.ViewStyler

import java.io.Serializable
import java.util.HashMap

class SendMoneyHistoryDetailsActivity : BaseBrandedActivity() {
    /**
     * Stays null until the first lookup creates the map.
     */
    private var viewCache: HashMap<Int, View?>? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_money_history_details)
        setTaskDescription(ActivityManager.TaskDescription(null, null,
                ViewStyler.resolveThemeColor(com.pridalia.coremodule.R.attr.colorPrimary, this)))
    }

    public fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var view = viewCache!![id]
        // Ids whose lookup returned null are retried on each call, since a stored null looks the
        // same as a missing entry.
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    public fun clearViewCache() {
        viewCache?.clear()
    }

    public companion object {
        @JvmStatic
        fun start(activity: Activity, transfer: PaymentTransfer) {
            val intent = Intent(activity, SendMoneyHistoryDetailsActivity::class.java)
            // The cast throws ClassCastException if the transfer object is not Serializable.
            // Whatever reads the extra must use the same key from XorStrings.getChars(20, "").
            intent.putExtra(XorStrings.getChars(20, ""), transfer as Serializable)
            activity.startActivity(intent)
        }
    }

}
