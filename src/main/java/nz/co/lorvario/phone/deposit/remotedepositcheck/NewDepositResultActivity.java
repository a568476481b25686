/*
 * Shows the outcome of a deposit. Three launchers build the intent: launch passes only the
 * DepositRequest, launchWithResult adds SpendingLimits, and launchWithError adds a DepositOffer.
 * Each launcher forwards results to the caller's own caller. The layout supplies the detail
 * fragment, and the back key is handed to that fragment instead of the default back handling.
 */
package nz.co.lorvario.phone.deposit.remotedepositcheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.android.volley.R$1;
import com.pridalia.touchbanking.BaseDraggableActivity;
import com.pridalia.touchbanking.DepositOffer;
import com.pridalia.touchbanking.DepositRequest;
import com.pridalia.touchbanking.R;
import com.pridalia.touchbanking.SessionException13;
import com.pridalia.touchbanking.SpendingLimits;
import com.pridalia.touchbanking.XorStrings;

import nz.co.lorvario.toolkit.ui.views.OnBackListener;

public class NewDepositResultActivity extends BaseDraggableActivity {

    /**
     * Passes only the request, for a result screen that has neither limits nor an error offer.
     */
    public static void launch(Activity activity, DepositRequest depositRequest) {
        Intent intent = new Intent(activity, NewDepositResultActivity.class);
        intent.putExtra(R$1.toString("acwgzc\u007f", 5), depositRequest);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        activity.startActivity(intent);
    }

    /**
     * Passes the request together with the SpendingLimits under their own key, for a deposit that
     * went through.
     */
    public static void launchWithResult(Activity activity, DepositRequest depositRequest, SpendingLimits limits) {
        Intent intent = new Intent(activity, NewDepositResultActivity.class);
        intent.putExtra(XorStrings.getChars(-29, "'!5)4!="), depositRequest);
        intent.putExtra(XorStrings.getChars(147, "wqeydqmVrqtjl"), limits);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        activity.startActivity(intent);
    }

    /**
     * Passes the request together with a DepositOffer under a separate key, for the error outcome.
     */
    public static void launchWithError(Activity activity, DepositRequest depositRequest, DepositOffer offer) {
        Intent intent = new Intent(activity, NewDepositResultActivity.class);
        intent.putExtra(XorStrings.getChars(855, "3=)5(5)"), depositRequest);
        intent.putExtra(R$1.toString(":983318.>\u001a(0;Ogdfv", 115), offer);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A SessionException13 thrown while the superclass sets up or the layout inflates is
        // swallowed, so the activity can stay open without its content.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_new_deposit_result);
        } catch (SessionException13 e) {
            // ignored
        }
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is never called here, so back only does what the detail fragment's
        // OnBackListener decides. If there is no such fragment, the key press has no effect.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.__PageName__NewDepositDetail);
        if (fragment != null && fragment instanceof OnBackListener) {
            OnBackListener listener = (OnBackListener) fragment;
            listener.onBackButtonClicked();
        }
    }
}
