/*
 * Shows a deposit's details in a draggable activity. It holds an AccountImagePresenter, which is
 * registered in onCreate and unregistered in onDestroy.
 */
package nz.co.lorvario.phone.deposit.remotedepositcheck

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.pridalia.touchbanking.AccountImagePresenter
import com.pridalia.touchbanking.BaseDraggableActivity
import com.pridalia.touchbanking.DepositRecord
import com.pridalia.touchbanking.InjectorHolder
import com.pridalia.touchbanking.R
import com.pridalia.touchbanking.XorStrings
import java.io.Serializable

class DepositDetailsActivity : BaseDraggableActivity() {

    private lateinit var presenter: AccountImagePresenter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter = InjectorHolder.getInjector().getInstance(AccountImagePresenter::class.java)
        presenter.register()

        setContentView(R.layout.activity_deposit_details)
    }

    public override fun onDestroy() {
        // presenter is lateinit, so reaching this line without onCreate having assigned it throws
        // UninitializedPropertyAccessException.
        presenter.unregister()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun createIntent(sourceActivity: Activity, deposit: DepositRecord): Intent {
            val i = Intent(sourceActivity, DepositDetailsActivity::class.java)
            i.putExtra(XorStrings.getChars(-91, "acwgzc\u007f"), deposit as Serializable)
            return i
        }
    }
}
