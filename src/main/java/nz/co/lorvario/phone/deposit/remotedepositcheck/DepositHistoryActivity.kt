/*
 * Shows the deposit history layout. A TokenException8 thrown by super.onCreate or setContentView
 * is caught, and nothing further handles it.
 */
package nz.co.lorvario.phone.deposit.remotedepositcheck

import android.os.Bundle
import com.pridalia.touchbanking.BaseDraggableActivity
import com.pridalia.touchbanking.R
import com.pridalia.touchbanking.TokenException8

class DepositHistoryActivity : BaseDraggableActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_deposit_history)
        } catch (bd: TokenException8) {
            // no-op
        }
    }
}
