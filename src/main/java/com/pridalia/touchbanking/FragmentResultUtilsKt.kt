package com.pridalia.touchbanking

import android.content.Intent
import android.support.v4.app.FragmentActivity

/**
 * Propagate an activity result to the fragments of the activity's fragment manager
 */
fun FragmentActivity.dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    val activity: FragmentActivity = this
    val fragmentManager = activity.supportFragmentManager
    val childFragments = fragmentManager.fragments

    for (fragment in childFragments) {
        fragment.onActivityResult(requestCode, resultCode, data)
    }
}
