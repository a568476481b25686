/*
 * A floating action button that the user can drag within its parent view, which snaps to a side
 * edge when released and treats a short tap as a click. Touch handling uses the raw screen
 * coordinates recorded on ACTION_DOWN, which the move and up branches measure against. A nested
 * lifecycle observer, attached once through initializeUI, shows or hides the button on start
 * according to AccountDetails.enabled. It subscribes to SocketClient.countLiveData on resume and
 * unsubscribes on pause, and swaps in a new-message icon when an unconsumed event arrives. Every
 * constructor sets the touch listener, but the badge logic runs only after initializeUI is called.
 */
package com.pridalia.securechat

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent

import com.pridalia.touchbanking.AccountDetails
import com.pridalia.touchbanking.RetryExhaustedException
import com.pridalia.touchbanking.SocketClient
import com.pridalia.touchbanking.XorStrings
import com.pridalia.touchbanking.Event

import kotlin.math.max
import kotlin.math.min

import nz.co.lorvario.toolkit.core.module.ServiceLocator
import nz.co.lorvario.toolkit.ui.views.FIFloatingActionButton

class MovableFloatingActionButton : FIFloatingActionButton, View.OnTouchListener {

    /**
     * Raw screen position of the last ACTION_DOWN; ACTION_UP measures the drag distance from it to
     * tell a tap from a drag.
     */
    private var downRawX: Float = 0.toFloat()
    private var downRawY: Float = 0.toFloat()
    /**
     * Gap between the view's position and the finger at ACTION_DOWN, so moves keep the grab point
     * under the finger instead of jumping the view's corner to it.
     */
    private var xOffset = 0f
    private var yOffset = 0f

    /**
     * Kept so that repeated initializeUI calls add only one observer per button.
     */
    private var lifecycleObserver: BadgeLifecycleObserver? = null

    constructor(context: Context) : super(context) {
        setOnTouchListener()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setOnTouchListener()
    }

    constructor(
        context: Context, attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        setOnTouchListener()
    }

    /**
     * Shared by all constructors; registers this view as its own touch listener and ignores
     * RetryExhaustedException.
     */
    private fun setOnTouchListener() {
        try {
            setOnTouchListener(this@MovableFloatingActionButton)
        } catch (e: RetryExhaustedException) {
        }
    }

    /**
     * Ties the badge to the owner's lifecycle: visibility is set on ON_START, and the count
     * subscription is live only between ON_RESUME and ON_PAUSE.
     */
    class BadgeLifecycleObserver constructor(
        val button: MovableFloatingActionButton,
        private val owner: LifecycleOwner
    ) : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun refreshVisibility() {
            val button = button
            val accountManager = ServiceLocator.getInstance(AccountDetails::class.java)
            // When disabled, the button is GONE and its icon is left unchanged; when enabled, the
            // plain badge replaces any new-message icon shown earlier.
            val currentVisibility = if (accountManager.enabled) {
                button.setImageResource(R.drawable.chat_badge)
                button.contentDescription =
                    button.context.getString(R.string.securechat_accessibilityFloatingIcon)
                View.VISIBLE
            } else {
                View.GONE
            }
            button.visibility = currentVisibility
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun startObserving() {
            val socketClient = ServiceLocator.getInstance(SocketClient::class.java)
            // The same badgeObserver instance is registered on each resume and removed on each
            // pause, so it is never added twice.
            socketClient.countLiveData.observe(owner, badgeObserver)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun stopObserving() {
            try {
                val socketClient = ServiceLocator.getInstance(SocketClient::class.java)
                socketClient.countLiveData.removeObserver(badgeObserver)
            } catch (e: RetryExhaustedException) {
            }
        }

        /**
         * Initialized at construction, before addObserver in initializeUI can trigger any
         * lifecycle callback.
         */
        private val badgeObserver = object : Observer<Event<Int>> {
            override fun onChanged(t: Event<Int>?) {
                try {
                    showNewMessage(t)
                } catch (e: RetryExhaustedException) {
                }
            }

            fun showNewMessage(event: Event<Int>?) {
                // Null or already consumed events leave the icon as it is; only the next ON_START
                // resets it to the plain badge.
                if (event != null && !event.isConsumed()) {
                    val button = button
                    button.setImageResource(R.drawable.chat_badge_newmessage)
                    button.contentDescription =
                        button.context.getString(R.string.securechat_accessibilityFloatingIconNewMessage)
                    // A focused event prompts accessibility services to announce the new content
                    // description.
                    button.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
        }
    }

    fun initializeUI(lifecycleOwner: LifecycleOwner, backgroundColor: Int) {
        // The elvis operator keeps the first observer; a later call with another owner only
        // updates the tint.
        lifecycleObserver = lifecycleObserver ?: BadgeLifecycleObserver(
            this@MovableFloatingActionButton,
            lifecycleOwner
        ).also {
            lifecycleOwner.lifecycle.addObserver(it)
        }
        setBackgroundTintList(ColorStateList.valueOf(backgroundColor))
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {

            MotionEvent.ACTION_DOWN -> {
                downRawX = motionEvent.rawX
                downRawY = motionEvent.rawY
                // Example: view at x=200 and finger at rawX=250 give xOffset=-50, so a move to
                // rawX=300 places the view at x=250.
                xOffset = view.x - downRawX
                yOffset = view.y - downRawY
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val v1Width = view.width
                val v1height = view.height
                val parent = view.parent as View
                val parentWidth = parent.width
                val parentHeight = parent.height
                var newX = motionEvent.rawX + xOffset
                // Clamped to [0, parentWidth - width]; e.g. with a parent 1080 wide and a button
                // 150 wide, an unclamped x of 1000 becomes 930.
                newX = min((parentWidth - v1Width).toFloat(), max(0f, newX))
                var newY = motionEvent.rawY + yOffset
                newY = min((parentHeight - v1height).toFloat(), max(0f, newY))
                // A zero duration moves the view at once, following the finger without easing.
                view.animate()
                    .x(newX)
                    .y(newY)
                    .setDuration(0)
                    .start()
                return true
            }

            MotionEvent.ACTION_UP -> {
                val upRawX = motionEvent.rawX
                val upRawY = motionEvent.rawY
                val upDX = upRawX - downRawX
                val upDY = upRawY - downRawY
                // Both axes must move less than 15 pixels for a tap; e.g. 10 px sideways and 3 px
                // down counts as a click and returns performClick's result.
                return if (Math.abs(upDX) < CLICK_THRESHOLD && Math.abs(upDY) < CLICK_THRESHOLD) {
                    performClick()
                } else {
                    val v1Width = view.width
                    val parent = view.parent as View
                    val parentWidth = parent.width
                    // Snap to the horizontal edge nearer to where the finger was lifted
                    val animateToRight = Math.abs(upRawX) <= (parentWidth - Math.abs(upRawX))
                    // With a parent 1080 wide and upRawX 400, 400 <= 680, so the button slides to
                    // x=0; at upRawX 700 it slides to 930 for a 150-wide button. Only x changes,
                    // and y stays where the drag left it.
                    val animateToX = if (animateToRight) 0f else (parentWidth - v1Width).toFloat()
                    view.animate()
                        .x(animateToX)
                        .setDuration(ANIMATION_DURATION)
                        .start()
                    return true
                }
            }

            else -> return super.onTouchEvent(motionEvent)
        }
    }

    companion object {
        /**
         * The threshold is in raw pixels, and the duration is the snap animation's length in
         * milliseconds.
         */
        const val CLICK_THRESHOLD = 15f
        const val ANIMATION_DURATION = 100L
    }
}
