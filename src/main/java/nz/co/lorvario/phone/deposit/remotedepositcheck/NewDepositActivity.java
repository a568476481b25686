/*
 * Hosts the new-deposit form screen. It logs an analytics entry event when created and acts on
 * results from activities it started. A success result is passed on to this activity's own caller
 * and the screen closes. A result code equal to depositRequestCode makes the embedded
 * DepositsNewFragment clear its form.
 */
package nz.co.lorvario.phone.deposit.remotedepositcheck;

import android.content.Intent;
import android.os.Bundle;

import com.pridalia.touchbanking.BaseDraggableActivity;
import com.pridalia.touchbanking.EventTracker;
import com.pridalia.touchbanking.R;
import com.pridalia.touchbanking.SubscriptionException4;
import com.pridalia.touchbanking.TrackingEvent;

import nz.co.lorvario.phone.deposit.remotedepositcheck.fragments.DepositsNewFragment;
import nz.co.lorvario.toolkit.core.Helper;

public class NewDepositActivity extends BaseDraggableActivity {

    /**
     * Compared with resultCode, not requestCode, in onActivityResult, so a child that returns 1000
     * asks for a form reset instead of closing this screen.
     */
    public static final int depositRequestCode = 1000;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The child's data is returned unchanged, so the activity that opened this screen
            // receives the same result the child produced.
            setResult(resultCode, data);
            finish();
        } else if (resultCode == depositRequestCode) {
            DepositsNewFragment depositsFragment =
                    (DepositsNewFragment) getSupportFragmentManager().findFragmentById(R.id
                            .__PageName__NewDepositPage);
            // Relies on activity_new_deposit holding a DepositsNewFragment under this id.
            depositsFragment.resetForm();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_deposit);

        EventTracker.track(new TrackingEvent(getString(R.string.analytics_state_new_deposit_entry)));
    }

    @Override
    public void onPause() {
        try {
            // The keyboard is hidden before the superclass pause runs, and a
            // SubscriptionException4 from either call is swallowed.
            Helper.hideKeyboard(this);
            super.onPause();
        } catch (SubscriptionException4 e) {
            // ignored
        }
    }
}
