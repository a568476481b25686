/*
 * Hosts the deposit confirmation step. Callers open it with launch, which passes only the
 * DepositRequest, or with launchWithOffer, which also passes a DepositResponse2 offer as a second
 * extra. onCreate then puts a DepositConfirmFragment into the layout's container. Both launchers
 * set FLAG_ACTIVITY_FORWARD_RESULT, so any result this activity sets goes back to the activity
 * that started the caller. This keeps the result chain unbroken through each step of the flow.
 */
package nz.co.lorvario.phone.deposit.remotedepositcheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.R$1;
import com.pridalia.touchbanking.BaseDraggableActivity;
import com.pridalia.touchbanking.DepositConfirmFragment;
import com.pridalia.touchbanking.DepositRequest;
import com.pridalia.touchbanking.DepositResponse2;
import com.pridalia.touchbanking.EventTracker;
import com.pridalia.touchbanking.LayoutException3;
import com.pridalia.touchbanking.R;
import com.pridalia.touchbanking.TrackingEvent;
import com.pridalia.touchbanking.XorStrings;

public class NewDepositConfirmActivity extends BaseDraggableActivity {

    /**
     * Use when no offer applies, so only the request extra is set.
     */
    public static void launch(Activity activity, DepositRequest depositRequest) {
        Intent intent = new Intent(activity, NewDepositConfirmActivity.class);
        intent.putExtra(XorStrings.getChars(525, "ik\u007f\u007fb{g"), depositRequest);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        activity.startActivity(intent);
    }

    /**
     * Same as launch, plus the offer under a second key that the confirmation screen can read
     * alongside the request.
     */
    public static void launchWithOffer(Activity activity, DepositRequest depositRequest,DepositResponse2 offer) {
        Intent intent = new Intent(activity, NewDepositConfirmActivity.class);
        intent.putExtra(R$1.toString("wqeydqm", 147), depositRequest);
        intent.putExtra(R$1.toString("dzec\\|jtotjM%22,*6#", 52), offer);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_deposit_confirm);

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.depositConfirmContainer, DepositConfirmFragment.newInstance(), null)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Normal back navigation runs first and the back action is then tracked
            // asynchronously. If super throws LayoutException3, the exception is swallowed and the
            // tracking call is skipped.
            super.onBackPressed();

            EventTracker.trackAsync(new TrackingEvent(getString(R.string.analytics_action_confirm_deposit_back),null));
        } catch (LayoutException3 e) {
            // ignored
        }
    }

}
