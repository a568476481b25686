@file:JvmName("ViewUtilsKt")

package com.pridalia.touchbanking

import android.view.View
import android.widget.Button
import com.pridalia.touchbanking.LazyOnClickListener

/**
 * Change the visibility of the view based on the value of [visible]
 * Hidden views are set to [View.GONE] rather than [View.INVISIBLE].
 * @param visible Whether the view should be visible
 */
internal fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Sets the click listener on the button through a new [LazyOnClickListener].
 */
internal fun Button.setButtonClickListener(clickListener: View.OnClickListener) {
    LazyOnClickListener().setOnClickListener(this, clickListener)
}
