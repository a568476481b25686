package nz.co.lorvario.phone.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.pridalia.touchbanking.AccountDetails;
import com.pridalia.touchbanking.BaseDraggableActivity;
import com.pridalia.touchbanking.DeviceUtils;
import com.pridalia.touchbanking.DialogService;
import com.pridalia.touchbanking.EventBusManager;
import com.pridalia.touchbanking.EventReceiver;
import com.pridalia.touchbanking.EventTracker;
import com.pridalia.touchbanking.LaunchTarget;
import com.pridalia.touchbanking.MainTabsFragment;
import com.pridalia.touchbanking.ModuleException;
import com.pridalia.touchbanking.NavigationTarget;
import com.pridalia.touchbanking.R;
import com.pridalia.touchbanking.SessionController;
import com.pridalia.touchbanking.SocketClient;
import com.pridalia.touchbanking.TouchBankingController;
import com.pridalia.touchbanking.TrackingEvent;
import com.pridalia.touchbanking.XorStrings;
import com.google.inject.Inject;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.views.OnBackListener;

public class MainActivity extends BaseDraggableActivity {

    @Inject
    private TouchBankingController sessionState;
    @Inject
    private DialogService navigator;
    @Inject
    private EventReceiver lifecycleTracker;
    @Inject
    private SessionController backHandler;
    @Inject
    private EventBusManager resultHandler;


    public static Intent newIntent(Context caller, LaunchTarget target) {
        Intent intent = new Intent(caller, MainActivity.class);
        intent.putExtra(XorStrings.getChars(-23, ":/').:*4\u000531"), target);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    private Fragment findMainFragment() {
        try {
            return getSupportFragmentManager().findFragmentById(R.id.main_content);
        } catch (ModuleException e) {
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 5000) {
            resultHandler.postStickyEvent(NavigationTarget.HELP);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        try {
            Fragment fragment = findMainFragment();
            boolean doDefault = false;
            if (fragment instanceof OnBackListener) {
                doDefault = ((OnBackListener) fragment).onBackButtonClicked();
            }

            if (!doDefault) {
                if (!backHandler.handleBackPress(this)) {
                    // Check if Back Navigation can be done in our backstack
                    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        super.onBackPressed();
                    } else if (!sessionState.handleBackPressed()) {
                        navigator.showLogoutConfirmation(this);
                    }
                }
            }
        } catch (ModuleException ignored) {}
    }

    //
    // Activity Lifecycle methods
    //
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);

            if (savedInstanceState == null) {
                // First launch: the MainActivity creates the MainTabsFragment
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.main_content, new MainTabsFragment(), MainTabsFragment.class.getSimpleName())
                        .commit();

                EventTracker.track(new TrackingEvent(getString(DeviceUtils.isTabletWide(this) ?
                        R.string.analytics_state_dashboard : R.string.analytics_state_landing), null));

                AccountDetails accountDetails = ServiceLocator.getInstance(AccountDetails.class);
                if (!accountDetails.getEnabled()) {
                    accountDetails.clear();
                    ServiceLocator.getInstance(SocketClient.class).disconnect();
                }
            }
        } catch (ModuleException ignored) {}
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Set Current Tab
        LaunchTarget launchTarget = (LaunchTarget) intent.getSerializableExtra(XorStrings.getChars(3, "paicd|ln_mo"));

        // Reset Tab if MainTabsFragment is the main fragment
        Fragment fragment = findMainFragment();
        if (launchTarget != null && fragment instanceof MainTabsFragment) {
            ((MainTabsFragment) fragment).onTabReset(launchTarget);
        }
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            lifecycleTracker.register();
        } catch (ModuleException ignored) {}
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            lifecycleTracker.unregister();
        } catch (ModuleException ignored) {}
    }
}
