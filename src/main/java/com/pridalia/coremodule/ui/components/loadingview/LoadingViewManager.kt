/*
 * A contract for showing, hiding and checking a loading indicator, with every call scoped to an
 * Activity.
 */
package com.pridalia.coremodule.ui.components.loadingview

import android.app.Activity

interface LoadingViewManager {
    class ArrayOutOfBoundsException: RuntimeException()
    fun tryShowLoading(activity: Activity): Boolean
    fun hideLoading(activity: Activity)
    fun isLoadingShowing(activity: Activity): Boolean
}
