/*
 * Hosts the instant balance settings screen. start packs a boolean flag and a list of account
 * strings into the launch intent and opens the activity. onCreate inflates the layout and, on
 * first creation only, adds an InstantBalanceSettingsFragment built from a boolean extra and a
 * string-list extra read back from the intent.
 */
package nz.co.lorvario.phone.instantbalance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.android.volley.`R$1`
import com.pridalia.touchbanking.BaseDraggableActivity
import com.pridalia.touchbanking.InstantBalanceSettingsFragment
import com.pridalia.touchbanking.R
import com.pridalia.touchbanking.XorStrings
import java.io.Serializable
import java.util.ArrayList

class InstantBalanceActivity : BaseDraggableActivity() {

    companion object {

        @JvmStatic
        fun start(activity: Activity, justReset: Boolean, biometricAccounts: ArrayList<String>) {
            val intent = Intent(activity, InstantBalanceActivity::class.java)
            intent.putExtra(XorStrings.getChars(-7, ""), justReset)
            // The cast to Serializable? makes Kotlin pick the Serializable overload of putExtra
            // for the ArrayList.
            intent.putExtra(XorStrings.getChars(101, ""), biometricAccounts as Serializable?)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instant_balance)

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if(savedInstanceState == null) {
            // A missing boolean extra defaults to false, and a missing list extra arrives as null.
            val fragment = InstantBalanceSettingsFragment.newInstance(
                    intent.getBooleanExtra(`R$1`.toString("", 651), false),
                    intent.getStringArrayListExtra(`R$1`.toString("", 1989)))
            supportFragmentManager.beginTransaction()
                    .add(R.id.instant_balance_main_content, fragment)
                    .commit()
        }
    }
}
