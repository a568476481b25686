/*
 * Hosts the login flow in one main_content container and decides at startup which screen to show,
 * from a destination name passed as an intent extra along with a bank code and a forward URL. On
 * the first resume the extra is parsed into a NavigationDestination, and navigateTo shows a
 * fragment, launches terms and conditions for result, or opens the downtime screen. The terms
 * result (request code 2000) then leads to step-up, the limit instruction fragment or
 * MainActivity. The startPending flag, saved with instance state, limits the startup navigation to
 * one run. Back presses go to the current fragment, then the back stack, then a
 * press-twice-to-exit check held in backPressedOnce.
 */
package nz.co.lorvario.phone.login;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.android.volley.R$1;
import com.pridalia.touchbanking.AppCodeFragment;
import com.pridalia.touchbanking.BackStackListener;
import com.pridalia.touchbanking.BaseDraggableActivity;
import com.pridalia.touchbanking.BrandingSettings;
import com.pridalia.touchbanking.DowntimeActivity;
import com.pridalia.touchbanking.ErrorHandler;
import com.pridalia.touchbanking.EventTracker;
import com.pridalia.touchbanking.FragmentIntentFactory;
import com.pridalia.touchbanking.FragmentNavigator;
import com.pridalia.touchbanking.FullScreenAlertFragment;
import com.pridalia.touchbanking.LimitInstructionFragment;
import com.pridalia.touchbanking.LoginFragment;
import com.pridalia.touchbanking.MintLogger;
import com.pridalia.touchbanking.Navigator;
import com.pridalia.touchbanking.R;
import com.pridalia.touchbanking.ResetFlowException;
import com.pridalia.touchbanking.ScreenFactory;
import com.pridalia.touchbanking.SettingsChecker;
import com.pridalia.touchbanking.TermsAndConditionsFragment;
import com.pridalia.touchbanking.TouchBankingController;
import com.pridalia.touchbanking.TrackingEvent;
import com.pridalia.touchbanking.UserSession;
import com.pridalia.touchbanking.XorStrings;
import com.google.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;

import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.phone.instantbalance.InstantBalanceActivity;
import nz.co.lorvario.phone.main.MainActivity;
import nz.co.lorvario.phone.shared.components.challenge.SharedMfaActivity;
import nz.co.lorvario.phone.shared.components.stepup.SharedStepUpAuthenticationActivity;
import nz.co.lorvario.toolkit.core.Helper;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.branding.BrandingConfig;
import nz.co.lorvario.toolkit.ui.views.OnBackListener;

public class LoginActivity extends BaseDraggableActivity implements FullScreenAlertFragment.FullScreenAlertListener {

    /**
     * Passed as the first argument to every R$1.toString lookup and the second to every
     * XorStrings.getChars lookup that builds intent, bundle and tag keys here.
     */
    public static final String EMPTY = "";

    @Inject
    private TouchBankingController controller;

    /**
     * Set by the first back press that finds an empty back stack, so the next such press exits the
     * app; resetBackPressed clears it.
     */
    private boolean backPressedOnce;

    /**
     * Starts true so the first onResume runs the startup navigation; it is cleared there and
     * carried across recreation through the saved state bundle.
     */
    private boolean startPending = true;

    /**
     * nextStep must not be null, since its name() is stored as the destination extra that onResume
     * parses with valueOf.
     */
    public static void startLoginActivity(Context context, String bankCode, String forwardURL, Navigator.NavigationDestination nextStep) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(XorStrings.getChars(943, EMPTY), nextStep.name());
        intent.putExtra(XorStrings.getChars(375, EMPTY), bankCode);
        intent.putExtra(R$1.toString(EMPTY, 78), forwardURL);

        // CLEAR_TOP makes an existing LoginActivity in the task come to the front, with the
        // activities above it closed, instead of a second copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Only the first bundle flag varies: navigateTo passes true for ENABLE and selectAccount and
     * false for DISABLE and home, while the other two flags are always false.
     */
    private final void launchForResult(boolean digest) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(XorStrings.getChars(1271, EMPTY), digest);
        bundle.putBoolean(XorStrings.getChars(2303, EMPTY), false);
        bundle.putBoolean(XorStrings.getChars(611, EMPTY), false);
        Intent intent = ServiceLocator.getInstance(FragmentIntentFactory.class).createIntent(TermsAndConditionsFragment.class, bundle);
        // Request code 2000 is the only one onActivityResult acts on.
        startActivityForResult(intent, 2000);
    }

    public void openMainActivity() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        // Copies two string extras from the intent that started this activity into the main intent
        // under different keys.
        mainIntent.putExtra(R$1.toString(EMPTY, 18), getIntent().getStringExtra(R$1.toString(EMPTY, 4)));
        mainIntent.putExtra(XorStrings.getChars(1599, EMPTY), getIntent().getStringExtra(XorStrings.getChars(665, EMPTY)));
        startActivity(mainIntent);
        // Finishing here removes the login screen from the task, so back from MainActivity does
        // not return to it.
        finish();
        EventTracker.track(new TrackingEvent(getString(R.string.analytics_state_is_active_user), null));
    }

    private final void resetToStart() {
        // Turns branding off and resets the application session before showing the app-code
        // screen, so that screen starts with no branding.
        BrandingConfig.setBrandingEnabled(false);
        ((MobilitiApplication) getApplication()).resetSession();
        FragmentNavigator.replaceFragmentNoBackStack(getSupportFragmentManager(), AppCodeFragment.newInstance(), R.id.main_content);
    }

    private final void showMainFragment() {
        try {
            FragmentNavigator.replaceFragmentNoBackStack(getSupportFragmentManager(), LoginFragment.newInstance(), R.id.main_content);
        } catch (ResetFlowException rfe) {
            // ignored
        }
    }

    private final void showFragment() {
        // The tag lets the limit instruction fragment be found through the fragment manager later.
        FragmentNavigator.replaceFragmentWithTag(
                getSupportFragmentManager(),
                LimitInstructionFragment.newInstance(new Bundle()),
                R.id.main_content,
                XorStrings.getChars(31, EMPTY));
    }

    /**
     * StepUp flow
     */
    private final void startStepUp() {
        try {
            SharedStepUpAuthenticationActivity.launch(this, 1003);
        } catch (ResetFlowException ex) {
            // ignored
        }
    }

    public void navigateTo(Navigator.NavigationDestination destination) {
        // Example: DISABLE launches terms with the first flag false, and FRAGMENT shows the limit
        // instruction screen. Destinations not listed fall to default and leave the current screen
        // as it is.
        switch (destination) {
            case RESET:
                resetToStart();
                break;
            case MAIN:
            case SESSION:
            case LOGIN:
            case SCRIPTED_LOGIN:
                showMainFragment();
                break;
            case ENABLE:
            case selectAccount:
                launchForResult(true);
                break;
            case DISABLE:
            case home:
                launchForResult(false);
                break;
            case FRAGMENT:
                showFragment();
                break;
            case DOWNTIME:
                startActivity(new Intent(this, DowntimeActivity.class));
                break;
            default:
                break;
        }
    }

    public void startMfa(LoginFragment loginFragment, Bundle options) {
        try {
            // Starting through the fragment routes the result for request code 4010 back to the
            // login fragment, not to this activity's switch. The animation slides the MFA screen
            // in from the bottom.
            startActivityFromFragment(
                    loginFragment,
                    SharedMfaActivity.createIntent(this, options),
                    4010,
                    ActivityOptions.makeCustomAnimation(this, com.pridalia.sso.R.anim.bottom_slide_in, com.pridalia.sso.R.anim.no_animation).toBundle());
        } catch (ResetFlowException rfe) {
            // ignored
        }
    }

    @Override
    public void onPrimaryAction(Serializable additionalInfo) {
        try {
            ErrorHandler.handleError(this, additionalInfo);
        } catch (ResetFlowException rfe) {
            // ignored
        }
    }

    public void showSecondaryFragment() {
        Helper.hideKeyboard(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment mainFragment = ScreenFactory.create(ScreenFactory.ScreenType.MAIN);
        FragmentNavigator.replaceFragment(fragmentManager, mainFragment, R.id.main_content);
    }

    @Override
    public void onSecondaryAction(Serializable additionalInfo) {
        try {
            FragmentNavigator.replaceFragment(getSupportFragmentManager(), LoginFragment.newInstance(), R.id.main_content);
        } catch (ResetFlowException rfe) {
            // ignored
        }

    }

    public void resetBackPressed() {
        try {
            backPressedOnce = false;
        } catch (ResetFlowException rfe) {
            // ignored
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super first lets the support library hand results of fragment-started
        // activities, such as the MFA screen, to their fragments.
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK calls onLoginFailed, whatever the request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2000:
                    // Traced: the flag is true and SettingsChecker has the capability, so step-up
                    // starts with request code 1003; the flag is true without the capability, so
                    // the limit instruction fragment is shown; the flag is false, so MainActivity
                    // opens and this activity finishes.
                    boolean fromT_Cs = data.getBooleanExtra(XorStrings.getChars(65, EMPTY), false);
                    if (fromT_Cs) {
                        SettingsChecker settingsChecker = ServiceLocator.getInstance(SettingsChecker.class);
                        if (settingsChecker.hasCapability()) {
                            startStepUp();
                        } else {
                            showFragment();
                        }
                    } else {
                        openMainActivity();
                    }
                    break;
                default:
                    break;
            }
        } else {
            ((MobilitiApplication) getApplication()).onLoginFailed();
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment in main_content is asked first; returning true from onBackButtonClicked
        // means it handled the press and nothing else happens.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.main_content);
        if ((f instanceof OnBackListener) && ((OnBackListener) f).onBackButtonClicked()) {
            return;
        }
        // Traced with an empty back stack: the first press shows the warning toast and sets the
        // flag, and the second press exits the app unless resetBackPressed ran in between.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else if (!backPressedOnce) {
            Toast.makeText(this, getString(com.pridalia.sso.R.string.login_toastBackBtnWarning), Toast.LENGTH_SHORT).show();
            backPressedOnce = true;
        } else {
            ServiceLocator.getInstance(MobilitiApplication.class).exitApp();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen after super.onCreate but before setContentView, so the layout
        // inflates with it. The unbranded inverse theme needs an unbranded app with
        // BrandingSettings.enabled; otherwise the light login theme applies only when the resource
        // flag is true.
        if (!BrandingSettings.isBrandedApp() && BrandingSettings.enabled)
            setTheme(com.pridalia.sso.R.style.AppTheme_Unbranded_Inverse);
        else if (getResources().getBoolean(com.pridalia.sso.R.bool.is_login_overlay_light_theme))
            setTheme(com.pridalia.sso.R.style.AppTheme_LoginLight);
        setContentView(R.layout.activity_main);
        MintLogger.INSTANCE.logEvent(LoginActivity.class.getSimpleName() + XorStrings.getChars(-59, EMPTY));

        if (savedInstanceState != null) {
            // Keeps the current value, true, when the bundle lacks the key.
            startPending = savedInstanceState.getBoolean(R$1.toString(EMPTY, 94), startPending);
        }
        // Registered once per creation; the listener is given this activity.
        getSupportFragmentManager().addOnBackStackChangedListener(new BackStackListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        if (startPending) {
            // Cleared before navigating, so later resumes, such as returning from terms, step-up
            // or MFA, do not repeat the startup routing.
            startPending = false;
            Intent intent = getIntent();
            String navigateEnum = intent.getStringExtra(R$1.toString(EMPTY, 88));
            Navigator.NavigationDestination navigationDestination;
            try {
                // valueOf throws IllegalArgumentException for a name that is not a constant and
                // NullPointerException when the extra is missing; both are handled below.
                navigationDestination = Navigator.NavigationDestination.valueOf(navigateEnum);
            } catch (IllegalArgumentException | NullPointerException e) {
                // The message below is built but not used.
                R$1.toString(EMPTY, 429);
                new StringBuilder().append(XorStrings.getChars(385, EMPTY)).append(navigateEnum).toString();
                // Fallback: a branded app goes to MAIN, the login form; otherwise RESET shows the
                // app-code screen and BrandingSettings.enabled is set to true.
                if (BrandingSettings.isBrandedApp()) {
                    navigationDestination = Navigator.NavigationDestination.MAIN;
                } else {
                    navigationDestination = Navigator.NavigationDestination.RESET;
                    BrandingSettings.enabled = true;
                }
            }
            navigateTo(navigationDestination);
            // Runs right after the startup navigation, and only on the resume that did it.
            controller.showStartupDialogs(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            super.onSaveInstanceState(outState);
            // Saving startPending means a recreated activity, with the flag already false, skips
            // the startup navigation.
            outState.putBoolean(R$1.toString(EMPTY, 38), startPending);
        } catch (ResetFlowException rfe) {
            // ignored
        }
    }

    /** Shows the screen that the login form hands over to. */
    public void showScreen(com.pridalia.touchbanking.LoginRouter.Screen screen) {
        // MAIN replaces the form with the screen built by ScreenFactory for MAIN, LOGOUT logs out
        // through the application, and any other screen shows the login form again.
        switch (screen) {
            case MAIN:
                showSecondaryFragment();
                break;
            case LOGOUT:
                ((MobilitiApplication) getApplication()).logout();
                break;
            default:
                showMainFragment();
                break;
        }
    }

    /** The login succeeded: go on to the home screen, and on to the instant balance settings when this login was their set-up. */
    public void completeLogin() {
        // The login mode is read before openMainActivity, which starts MainActivity and finishes
        // this activity.
        boolean instantBalanceSetup = ServiceLocator.getInstance(UserSession.class).getLoginMode() == UserSession.LoginMode.INSTANT_BALANCE;
        openMainActivity();
        if (instantBalanceSetup) {
            // The instant balance screen is then started from this finishing activity, with true
            // and an empty list, so it opens over MainActivity.
            InstantBalanceActivity.start(this, true, new ArrayList<String>());
        }
    }

    public void openSecurityQuestion(LoginFragment loginFragment, Bundle bundle) {
        // Same as startMfa: the security question screen runs as the MFA activity, with its result
        // going to loginFragment.
        startMfa(loginFragment, bundle);
    }

    /** The instant-balance drawer is about to open over the form. */
    public void showInstantBalance() {
        Helper.hideKeyboard(this);
    }

    /** The "More" tile of the login footer: the activity's overflow options. */
    public void showMoreOptions() {
        Helper.hideKeyboard(this);
        // The keyboard is hidden first, so the options menu is not drawn under it.
        openOptionsMenu();
    }
}
