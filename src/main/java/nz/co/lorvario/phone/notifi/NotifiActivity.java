package nz.co.lorvario.phone.notifi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.pridalia.touchbanking.BaseDraggableActivity;
import com.pridalia.touchbanking.BroadcastOnlyAlertsFragment;
import com.pridalia.touchbanking.R;
import com.pridalia.touchbanking.SubscriptionsFragment;

/**
 * Hosts the alert (notifi) screens in R.id.notifi_main_content, where their fragments navigate.
 */
public class NotifiActivity extends BaseDraggableActivity {

    /** Which screen the activity opens on. */
    public enum StartMode {
        /** The list of alert categories. */
        CATEGORIES,
        /** Only the broadcast group is offered: straight into its alerts. */
        BROADCAST
    }

    private static final String EXTRA_START_MODE = StartMode.class.getName();

    public static void start(Activity activity, StartMode mode) {
        Intent intent = new Intent(activity, NotifiActivity.class);
        intent.putExtra(EXTRA_START_MODE, mode);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifi);

        if (savedInstanceState == null) {
            StartMode mode = (StartMode) getIntent().getSerializableExtra(EXTRA_START_MODE);
            Fragment fragment = mode == StartMode.BROADCAST
                    ? BroadcastOnlyAlertsFragment.getInstance()
                    : SubscriptionsFragment.getInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.notifi_main_content, fragment)
                    .commit();
        }
    }
}
