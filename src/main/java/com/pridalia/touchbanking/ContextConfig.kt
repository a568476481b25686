package com.pridalia.touchbanking

import android.content.Context

/** Applies the toolbar theme that the app set up to this context, before a screen's toolbar is set up. */
fun Context.configure() {
    if (BaseToolbarFragment.toolbarThemeRes != 0) {
        setTheme(BaseToolbarFragment.toolbarThemeRes)
    }
}
