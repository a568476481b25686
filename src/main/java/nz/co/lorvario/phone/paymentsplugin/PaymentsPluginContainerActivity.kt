/*
 * Hosts a payments plugin fragment chosen by plugin type. start stores the SSO ticket in a bundle,
 * puts that bundle and the plugin type key in the intent, and launches for a result with
 * REQUEST_CODE. onCreate reads them back and shows a BillpayHostFragment or a
 * PaymentsPluginFragment. Back presses go first to the session controller, then to the plugin
 * controller, and otherwise finish the activity. Both controllers are lateinit, so they must be
 * injected before a back press or finish runs, or access throws
 * UninitializedPropertyAccessException.
 */
package nz.co.lorvario.phone.paymentsplugin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentManager
import com.android.volley.`R$1`
import com.pridalia.touchbanking.BaseDraggableActivity
import com.pridalia.touchbanking.BaseToolbarFragment
import com.pridalia.touchbanking.BillpayHostFragment
import com.pridalia.touchbanking.PaymentPluginController
import com.pridalia.touchbanking.PaymentsPluginFragment
import com.pridalia.touchbanking.PluginType
import com.pridalia.touchbanking.R
import com.pridalia.touchbanking.SessionController
import com.pridalia.touchbanking.SsoTicket
import com.pridalia.touchbanking.XorStrings
import javax.inject.Inject
import nz.co.lorvario.toolkit.core.module.ServiceLocator

class PaymentsPluginContainerActivity : BaseDraggableActivity() {

    @Inject
    lateinit var backPressHandler: SessionController

    @Inject
    lateinit var pluginController: PaymentPluginController

    override fun finish() {
        // The plugin session is cleared only while ServiceLocator has a kernel, and finishing
        // proceeds either way.
        if (ServiceLocator.getKernel() != null) {
            pluginController.clearSession()
        }
        super.finish()
    }

    override fun onBackPressed() {
        // Each handler returns true when it consumed the press, which stops the chain.
        if (!backPressHandler.handleBackPress(this)) {
            if (!pluginController.handleBackPress(this)) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paymentplugin_container)
        var mFragment: BaseToolbarFragment? = null
        if (savedInstanceState == null) {
            // This may be null if the extra is missing, and it is passed on as is.
            val retVal = intent.getBundleExtra(XorStrings.getChars(131, ""))
            // An unknown or missing type leaves mFragment null, so nothing is added and the
            // container stays empty.
            when (intent.getStringExtra(`R$1`.toString("", 1457))) {
                PluginType.BILLPAY.key -> mFragment = BillpayHostFragment.newInstance(retVal)
                PluginType.PAYMENTS.key -> mFragment = PaymentsPluginFragment.newInstance(retVal)
            }
            mFragment?.let {
                supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.pluginContainerLayout, it)
                        .commit()
            }
        }
        // Unlike the fragment, this listener is registered on every onCreate, recreations
        // included.
        supportFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                supportFragmentManager.let { f ->
                    if (f.backStackEntryCount == 0) {
                        // When the last back stack entry is popped and a plugin fragment is left
                        // at the root, the activity finishes instead of showing that root again.
                        val fragment = supportFragmentManager.findFragmentById(R.id.pluginContainerLayout)
                        fragment?.let {
                            if (it is BillpayHostFragment || it is PaymentsPluginFragment) {
                                finish()
                            }
                        }
                    }
                }
            }

        })
    }

    companion object {

        const val EMPTY_STRING_A = ""
        const val EMPTY_STRING_B = ""
        /**
         * The caller receives this code in its onActivityResult when this activity returns.
         */
        const val REQUEST_CODE = 5000

        @JvmStatic
        fun start(activity: Activity, ssoTicket: SsoTicket, pluginType: PluginType) {
            val data = Bundle().apply {
                putString(`R$1`.toString("", 1855), ssoTicket.ticket)
            }
            val intent = Intent(activity, PaymentsPluginContainerActivity::class.java).apply {
                putExtra(`R$1`.toString("", 7), data)
                putExtra(`R$1`.toString("", 214), pluginType.key)
            }
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
