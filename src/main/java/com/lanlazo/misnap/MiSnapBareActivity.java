package com.lanlazo.misnap;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.lanlazo.misnap.events.OnCapturedFrameEvent;
import com.lanlazo.misnap.events.OnShutdownEvent;
import com.lanlazo.misnap.events.ShutdownEvent;
import com.lanlazo.misnap.params.MiSnapIntentCheck;
import com.lanlazo.misnap.params.ParamsHelper;

import de.greenrobot.event.EventBus;

/**
 * An activity that hosts the MiSnap camera fragment and returns its result.
 */
public class MiSnapBareActivity extends AppCompatActivity {

    /**
     * Sets up the window and places the MiSnap camera fragment in the container.
     *
     * @param savedInstanceState the state of the application that is saved when it is backgrounded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (MiSnapIntentCheck.isDangerous(getIntent())) {
            setResult(Activity.RESULT_CANCELED);
            finish();

            return;
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Disallow screenshots unless the intent allows them
        if (!ParamsHelper.areScreenshotsAllowed(getIntent()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.misnap_activity);

        Fragment misnapFragment = new MiSnapCameraFragment();

        getSupportFragmentManager().beginTransaction().replace(R.id.misnap_container,
                misnapFragment, MiSnapCameraFragment.class.getSimpleName()).commit();
    }

    /**
     * Manage when the captured frames are published via EventBus.
     *
     * @param event Whenever a captured frame is available, this is the event that gets published.
     */
    public void onEvent(OnCapturedFrameEvent event) {
        try {
            setResult(Activity.RESULT_OK, event.returnIntent);
            EventBus.getDefault().post(new ShutdownEvent(0));
        } catch (MiSnapBareActivityException e) {
        }
    }

    /**
     * Manage when the activity needs to be terminated via EventBus.
     *
     * @param event OnShutdownEvent - Whenever the activity needs to be terminated,
     *              this is the event that gets published.
     */
    public void onEvent(OnShutdownEvent event) {
        finish();
    }

    /**
     * Unregisters from the EventBus when the activity pauses.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Unregister if not already unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Registers with the EventBus once the fragments have resumed.
     */
    @Override
    public void onResumeFragments() {
        try {
            super.onResumeFragments();
            EventBus.getDefault().register(this);
        } catch (MiSnapBareActivityException e) {
        }
    }
}
