/*
 * Hosts the locations map screen. onCreate may switch to an unbranded theme, then inflates the
 * layout and adds a LocationMapFragment on first creation only. Back presses are offered to the
 * fragment first. Each onStop detaches the LocationsPresenter taken from the injector, and
 * activity results are forwarded through dispatchActivityResult.
 */
package nz.co.lorvario.phone.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.pridalia.cardcontrols.R
import com.pridalia.locations.ui.fragments.LocationMapFragment
import com.pridalia.touchbanking.BaseDraggableActivity
import com.pridalia.touchbanking.BrandingSettings
import com.pridalia.touchbanking.InjectorHolder
import com.pridalia.touchbanking.LocationsPresenter
import com.pridalia.touchbanking.dispatchActivityResult
import nz.co.lorvario.toolkit.ui.views.OnBackListener

class LocationActivity : BaseDraggableActivity() {

    companion object {

        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, LocationActivity::class.java))
        }
    }

    override fun onBackPressed() {
        // A fragment that does not implement OnBackListener, or a null lookup, falls through to
        // the default back handling.
        when (val fragment = supportFragmentManager.findFragmentById(R.id.locations_main_content)) {
            is OnBackListener -> {
                // We only consume the call if the fragment consumes it as well, to keep
                // the standard behaviour otherwise.
                if (!fragment.onBackButtonClicked()) {
                    super.onBackPressed()
                }
            }
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The unbranded theme applies only when branding is enabled and this is not a branded app.
        if (!BrandingSettings.isBrandedApp() && BrandingSettings.enabled) {
            // This must run before setContentView, or the layout is inflated with the old theme.
            setTheme(com.pridalia.sso.R.style.AppTheme_Unbranded)
        }

        setContentView(com.pridalia.touchbanking.R.layout.activity_location)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.locations_main_content, LocationMapFragment.newInstance())
                    .commit()
        }
    }

    override fun onStop() {
        super.onStop()

        // The presenter is detached on every stop, so it has to be attached again when the screen
        // returns.
        InjectorHolder.getInjector().getInstance(LocationsPresenter::class.java).detach()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // super runs first, and then the result is also passed to the shared dispatcher.
        dispatchActivityResult(requestCode, resultCode, data)
    }
}
