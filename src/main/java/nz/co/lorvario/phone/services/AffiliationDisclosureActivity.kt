/*
 * Shows a disclosure fragment in its own activity. The activity slides up from the bottom when it
 * opens and slides back down when it closes.
 */
package nz.co.lorvario.phone.services

import android.os.Bundle
import com.pridalia.sso.R
import com.pridalia.touchbanking.BaseDraggableActivity
import com.pridalia.touchbanking.DisclosureFragmentProvider
import com.pridalia.touchbanking.FragmentNavigator

/**
 * An activity with a main_content that will display the disclosure of affiliation page.
 */

class AffiliationDisclosureActivity : BaseDraggableActivity() {

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        // Runs after finish so the exit uses the bottom slide-out rather than the default
        // transition.
        overridePendingTransition(R.anim.no_animation, R.anim.bottom_slide_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.pridalia.touchbanking.R.layout.activity_main)
        // Only on first creation, because after recreation the fragment manager restores the
        // fragment itself, and adding it again would duplicate it.
        if (savedInstanceState == null) {
            val fragment = DisclosureFragmentProvider.create()

            FragmentNavigator.replaceFragmentNoBackStack(supportFragmentManager, fragment, com.pridalia.touchbanking.R.id.main_content)
            overridePendingTransition(R.anim.bottom_slide_in, R.anim.no_animation)
        }
    }
}
