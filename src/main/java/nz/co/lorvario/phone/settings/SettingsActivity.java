package nz.co.lorvario.phone.settings;

import android.os.Bundle;

import com.pridalia.touchbanking.BaseDraggableActivity;
import com.pridalia.touchbanking.FingerprintSettingsFragment;
import com.pridalia.touchbanking.R;

/**
 * Hosts the settings screen (the fingerprint login toggle) in R.id.FragmentContainer; opened for a
 * result from the login screen and the draggable activities.
 */
public class SettingsActivity extends BaseDraggableActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_container);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.FragmentContainer, FingerprintSettingsFragment.newInstance())
                    .commit();
        }
    }
}
