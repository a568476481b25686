/*
 * Hosts a password step-up fragment in a single container. Callers start it for a result from
 * either an activity or a fragment, and it opens with a bottom slide-in animation. Back presses go
 * to the hosted fragment rather than closing the activity. The theme may be switched in onCreate
 * before the layout is inflated.
 */
package nz.co.lorvario.phone.shared.components.stepup

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import com.pridalia.sso.R as SsoR
import com.pridalia.touchbanking.BaseDraggableActivity
import com.pridalia.touchbanking.BrandingSettings
import com.pridalia.touchbanking.PasswordStepUpFragment
import com.pridalia.touchbanking.R
import nz.co.lorvario.toolkit.ui.views.OnBackListener

class SharedStepUpAuthenticationActivity : BaseDraggableActivity() {
    open class ArrayOutOfBoundsException : RuntimeException()

    companion object {
        /**
         * The resultCode argument is passed as the request code, so callers match the reply by
         * this value in onActivityResult.
         */
        @JvmStatic fun launch(activity: Activity, resultCode: Int) {
            activity.startActivityForResult(
                    Intent(activity, SharedStepUpAuthenticationActivity::class.java),
                    resultCode,
                    ActivityOptions.makeCustomAnimation(activity, SsoR.anim.bottom_slide_in, SsoR.anim.no_animation).toBundle())
        }

        @JvmStatic fun launch(fragment: Fragment, resultCode: Int) {
            // Starting through the fragment delivers the result to the fragment's own
            // onActivityResult instead of its activity's.
            fragment.startActivityForResult(
                    Intent(fragment.context, SharedStepUpAuthenticationActivity::class.java),
                    resultCode,
                    ActivityOptions.makeCustomAnimation(fragment.context, SsoR.anim.bottom_slide_in, SsoR.anim.no_animation).toBundle())
        }
    }

    /**
     * super is not called, so back does nothing unless the fragment in FragmentContainer
     * implements OnBackListener and handles leaving itself.
     */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(R.id.FragmentContainer) as? OnBackListener)?.onBackButtonClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The inverse unbranded theme applies only when branding is enabled in a non-branded app,
        // and it must come before setContentView to affect the inflated views.
        if (!BrandingSettings.isBrandedApp() && BrandingSettings.enabled) {
            setTheme(SsoR.style.AppTheme_Unbranded_Inverse)
        }

        setContentView(R.layout.activity_single_fragment_container)
        setTitle(null)

        // This is skipped on recreation because the fragment manager restores the existing
        // fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.FragmentContainer, PasswordStepUpFragment.newInstance())
                    .commit()
        }
    }
}
