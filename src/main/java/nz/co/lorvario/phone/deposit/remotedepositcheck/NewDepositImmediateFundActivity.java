/*
 * Shows the immediate-funds offer step of a deposit. The launch method passes the DepositRequest
 * and the DepositResponse2 offer as extras. onCreate adds an ImmediateFundsFragment to the page
 * container.
 */
package nz.co.lorvario.phone.deposit.remotedepositcheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.R$1;
import com.pridalia.touchbanking.BaseDraggableActivity;
import com.pridalia.touchbanking.DepositRequest;
import com.pridalia.touchbanking.DepositResponse2;
import com.pridalia.touchbanking.ImmediateFundsFragment;
import com.pridalia.touchbanking.R;
import com.pridalia.touchbanking.XorStrings;

public class NewDepositImmediateFundActivity extends BaseDraggableActivity {

    /**
     * Both extras are always set here, unlike the confirmation screen, where the offer is
     * optional. Result forwarding is kept, so any result from this step reaches the earlier
     * caller.
     */
    public static void launch(Activity activity, DepositRequest depositRequest, DepositResponse2 offer) {
        Intent intent = new Intent(activity, NewDepositImmediateFundActivity.class);
        intent.putExtra(XorStrings.getChars(1785, "=?+3.7+"), depositRequest);
        intent.putExtra(R$1.toString("tjusLlzd\u007fdz]ubb|zfs", 4), offer);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_immediate_funds);

        // The fragment is created only when there is no saved state; otherwise the restored
        // instance is reused rather than duplicated.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.__PageName__ImmediateFundsOffer, ImmediateFundsFragment.newInstance(), null)
                    .commit();
        }
    }
}
