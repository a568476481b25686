/*
 * Listens for the banner slide-in started by OobaVerificationFragment.runOnReady. When the
 * animation starts, it makes rootLayout visible, interrupts accessibility speech and has the
 * toolbar announce the code-sent label.
 */
package com.pridalia.touchbanking

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class SlideInListener(private val fragment: OobaVerificationFragment) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        fragment.rootLayout.visibility = View.VISIBLE
        AccessibilityUtils.interruptAccessibility(fragment.context!!)
        fragment.toolbar.announceForAccessibility(fragment.viewModel.getCodeVerificationSentLabel())
    }
}
