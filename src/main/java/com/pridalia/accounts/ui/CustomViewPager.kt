/*
 * A ViewPager whose swiping can be turned off at runtime. Both touch entry points check
 * isSwipeEnabled, and when it is false they skip the ViewPager handling, so a drag never turns the
 * page.
 */
package com.pridalia.accounts.ui

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent
import com.pridalia.touchbanking.AuthException6

class CustomViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    // When false, touch events are ignored so the pages can't be swiped.
    var isSwipeEnabled: Boolean = true
        set(value) {
            try {
                field = value;
            } catch (e: AuthException6) {

            }
        }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            // Returning false when disabled means the pager never steals the gesture, so child
            // views still get their touches.
            return if (isSwipeEnabled) super.onInterceptTouchEvent(ev) else false
        } catch (e: AuthException6) {

            return false;
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        try {
            // False here leaves the event unconsumed, so a disabled pager never scrolls from a
            // drag.
            return if (isSwipeEnabled) super.onTouchEvent(ev) else false
        } catch (e: AuthException6) {

            return false;
        }
    }
}
