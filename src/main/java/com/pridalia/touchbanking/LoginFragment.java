/*
 * Runs the login screen as the view side of a presenter pair. onCreate builds a LoginPresenterImpl
 * bound to this fragment. onCreateView inflates the layout, wires the credential fields, buttons,
 * links and instant-balance drawer, then resets the presenter. After that, widget listeners pass
 * user input to the presenter, and the presenter calls back into the view methods to show errors,
 * switch login modes, build the footer or navigate. The current login mode (normal, instant
 * balance or fingerprint) lives in the UserSession obtained from ServiceLocator, and
 * applyLoginState shows or hides widgets to match it. Lifecycle callbacks pair presenter
 * start/stop with event registration, and onResume clears errors, checks stored timeout flags and
 * resumes the presenter only while autoRefresh is set.
 */
package com.pridalia.touchbanking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.fingerprint.FingerprintApi;
import com.google.inject.Inject;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.phone.login.LoginActivity;
import nz.co.lorvario.phone.settings.SettingsActivity;
import nz.co.lorvario.toolkit.core.Helper;
import nz.co.lorvario.toolkit.core.MobilitiDataAdapter;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.views.FIAppCompatButton;
import nz.co.lorvario.toolkit.ui.views.FITextInputEditText;
import nz.co.lorvario.toolkit.ui.views.OnBackListener;

import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment for Login
 */
public class LoginFragment extends BaseToolbarFragment
        implements OnBackListener, LoginContract.LoginView2 {

    public static final String TAG8 = LoginFragment.class.getSimpleName();
    /**
     * Supplies the custom footer tiles in buildFooter and opens them when TileClickListener sees
     * an id it does not handle itself.
     */
    @Inject public CustomLinkManager footerTileProvider;
    @Inject public MobilitiApplication app;
    /**
     * Shows every dialog this fragment raises; showHelpDialog also asks it for the current dialog
     * fragment so it can avoid stacking a second fingerprint dialog.
     */
    @Inject private DialogController dialogHelper;
    private TextInputLayout usernameLayout;
    private TextInputLayout passwordLayout;
    private FITextInputEditText usernameField;
    private EditText passwordField;
    private CheckBox rememberMeCheckbox;
    private DrawerLayout drawerLayout;
    private AppBarLayout appBarLayout;
    private ViewGroup bankLogoContainer;
    private ImageView bankImageLogo;
    private TextView bankTextLogo;
    private FIAppCompatButton loginButton;
    private FIAppCompatButton cancelButton;
    private FIAppCompatButton instantBalanceButton;
    private ViewGroup footerContainer;
    private TextView enrollmentLink;
    private TextView forgotPasswordLink;
    /**
     * Remembers the last visibility the presenter asked for, because applyLoginState forces the
     * instant-balance button GONE outside NORMAL mode and needs this value to restore it on the
     * way back.
     */
    private boolean secondaryButtonVisible;
    /**
     * Created in onCreate, before any view exists; every listener and text watcher below calls it,
     * so it must be set before onCreateView wires them.
     */
    private LoginContract.LoginPresenter presenter;
    /**
     * Gates presenter.resume in onResume. onLoginStart clears it while a login runs and onLoginEnd
     * sets it again; a result with request code 4010 also clears it, so the resume that follows
     * that result skips the refresh.
     */
    private boolean autoRefresh = true;
    private View rootView;
    /**
     * Registered through LocalBroadcastManager only between onResume and onPause, so it fires only
     * while the fragment's view exists; any matching broadcast hides the timeout banner.
     */
    private BroadcastReceiver timeoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideTimeoutMessageIfShown();
        }
    };

    private View.OnClickListener settingsClickListener = new SettingsClickListener(this);

    /**
     * One shared instance is attached to every footer tile, and it dispatches on the clicked
     * view's id, so each tile's id decides its action.
     */
    private final View.OnClickListener footerClickListener = new TileClickListener();

    /**
     * Construct a new instance of {@link LoginFragment}
     *
     * @return {@link LoginFragment}
     */
    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    private LoginActivity requireLoginActivity() {
        // Casts the host activity; a host of another type throws ClassCastException, and a call
        // made while detached returns null, so the caller's next call then throws.
        return (LoginActivity) getActivity();
    }

    private void submitLogin() {
        // The keyboard is dismissed first, then the raw text of both fields goes to the presenter
        // unchanged; no trimming or validation happens here.
        Helper.hideKeyboard(getActivity());
        presenter.login(usernameField.getText().toString(), passwordField.getText().toString());
    }

    private void setupInstantBalance(View fragmentView) {
        instantBalanceButton = fragmentView.findViewById(R.id.InstantBalanceButton);
        instantBalanceButton.setOnClickListener(new ButtonTwoClickListener(this));

        drawerLayout = fragmentView.findViewById(R.id.Drawer);
        // Locked closed so the user cannot swipe it open; only showAccountList opens it in code,
        // and onBackButtonClicked or this listener handle closing.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                // showAccountList replaces the toolbar title with the instant-balance title, so
                // closing the drawer puts the login title back.
                setTitleText(getString(R.string.login_titleLogin));
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                EventTracker.track(new TrackingEvent(getString(R.string.analytics_state_instant_balance), null));
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    private void bindAppBar(View fragmentView) {
        appBarLayout = fragmentView.findViewById(R.id.RootAppbarLayout);
        setupBasicToolbar(fragmentView, false);
        // Set the title
        setTitleText(getString(R.string.login_titleLogin));
    }

    private void setupBankLogo(View fragmentView) {
        // Set up the bank logo display
        bankLogoContainer = fragmentView.findViewById(R.id.BankLogoContainer);
        bankImageLogo = fragmentView.findViewById(R.id.BankImageLogo);
        bankTextLogo = fragmentView.findViewById(R.id.BankTextLogo);

        Resources resources = getResources();

        // When this resource flag is set, the container's background is removed so the logo sits
        // directly on the screen background.
        if (resources.getBoolean(R.bool.is_bank_logo_background_transparent)) {
            bankLogoContainer.setBackground(null);
        }

        boolean isDisplayText = resources.getBoolean(R.bool.is_bank_text_name_display);

        bankImageLogo.setContentDescription(BrandingSettings.getCurrentUserId());
        // The image and text logos are mutually exclusive: the resource flag shows exactly one and
        // hides the other.
        bankImageLogo.setVisibility(isDisplayText ? View.GONE : View.VISIBLE);
        bankTextLogo.setVisibility(isDisplayText ? View.VISIBLE : View.GONE);
        bankImageLogo.setClickable(false);
    }

    private void setupLoginButtons(View fragmentView) {
        // Finish (Login) button.  This button is only enabled if data is present in both text boxes
        loginButton = fragmentView.findViewById(R.id.LoginButton);
        ViewStyler.applyPrimaryRipple(loginButton);
        // Starts disabled; only clearUsernameError and clearPasswordError enable it, and only when
        // the other field has no error and both fields hold text.
        loginButton.setEnabled(false);
        loginButton.setOnClickListener(new PrimaryClickListener(this));

        // Cancel button
        cancelButton = fragmentView.findViewById(R.id.CancelLoginButton);
        ViewStyler.applySecondaryRipple(cancelButton);
        cancelButton.setOnClickListener(new ButtonOneClickListener(this));
    }

    private void setupCredentialFields(View fragmentView) {
        // Username page objects
        usernameLayout = fragmentView.findViewById(R.id.UsernameLayout);
        usernameField = fragmentView.findViewById(R.id.UsernameTextBox);
        usernameField.setSelectionActionEnable(false);
        usernameField.setOnFocusChangeListener(new EmailFocusListener(this));
        usernameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every username edit is reported with the field's full text; the presenter
                // answers through showUsernameError or clearUsernameError.
                presenter.onUsernameChanged(usernameField.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        usernameField.setOnEditorActionListener(new EmailEditorListener(this));

        // Password page objects
        passwordLayout = fragmentView.findViewById(R.id.PasswordLayout);
        passwordField = fragmentView.findViewById(R.id.PasswordTextBox);
        passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Ignore changes that replace text with text of the same length
                if (before == count) {
                    return;
                }

                presenter.onPasswordChanged(passwordField.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        passwordField.setOnFocusChangeListener(new PasswordFocusListener(this));
        passwordField.setOnEditorActionListener(new PasswordEditorListener(this));
    }

    private void setupRememberMe(View fragmentView) {
        // Remember me checkbox.
        rememberMeCheckbox = fragmentView.findViewById(R.id.RememberMeCheckbox);
        // Checked by default; in an unbranded app the box stays invisible and isRememberMeChecked
        // reports true regardless of this state.
        rememberMeCheckbox.setChecked(true);

        int visibility = BrandingSettings.isBrandedApp() ? View.VISIBLE : View.INVISIBLE;
        rememberMeCheckbox.setVisibility(visibility);
    }

    private void setupEnrollmentLinks(View fragmentView) {
        // Set up the enrollment and forgot password links
        enrollmentLink = fragmentView.findViewById(R.id.UserEnrollmentLink);
        forgotPasswordLink = fragmentView.findViewById(R.id.ForgotPasswordLink);
        new LazyOnClickListener().attach(enrollmentLink, new SecondaryClickListener(this));
        new LazyOnClickListener().attach(forgotPasswordLink, new TertiaryClickListener(this));
    }

    public TrackingEvent getAnalyticsState() {
        // Names the analytics state for this screen; it carries no extra properties.
        return new TrackingEvent(getString(R.string.analytics_state_username_password), null);
    }

    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result straight to the presenter, unlike onActivityResult below, which defers
        // its handling until the application is active.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    public final void startIntent(final Intent intent) {
        startActivity(intent);
        // The fields are emptied and the presenter reset right after launching, so no credentials
        // are left in the form when the user comes back.
        clearCredentials();
    }

    public final void startIntentForResult(final Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public final void openSecurityQuestion(Bundle bundle) {
        requireLoginActivity().openSecurityQuestion(this, bundle);
    }

    public final void onEnrollClick(View v) {
        presenter.enroll();
    }

    public final void onPasswordFocusChanged(View v, boolean hasFocus) {
        presenter.onPasswordFocusChanged(hasFocus, passwordField.getText().toString());
    }

    @Override public void showPasswordError(LoginContract.LoginError message) {
        loginButton.setEnabled(false);
        // Any error other than EMPTY, including null, shows the generic invalid-text message. In
        // both cases the login button is disabled and the message is announced for accessibility.
        if (LoginContract.LoginError.EMPTY.equals(message)) {
            passwordLayout.setError(getString(R.string.login_errNoPassword));
            passwordLayout.announceForAccessibility(getString(R.string.login_errNoPassword));
        } else {
            passwordLayout.setError(getString(R.string.shared_errInvalidText));
            passwordLayout.announceForAccessibility(getString(R.string.shared_errInvalidText));
        }
    }

    @Override public void navigateTo(LoginRouter.Screen nextState) {
        LoginActivity loginActivity = requireLoginActivity();

        // CREDENTIALS stays on this screen and only clears the form; MAIN, ENROLL, RECOVER and
        // LOGOUT go through the LoginActivity, and any other value throws.
        switch (nextState) {
            case MAIN:
                loginActivity.showScreen(LoginRouter.Screen.MAIN);
                break;
            case CREDENTIALS:
                // Reset all the fields
                clearCredentials();
                break;
            case ENROLL:
                loginActivity.showScreen(LoginRouter.Screen.ENROLL);
                break;
            case RECOVER:
                loginActivity.showScreen(LoginRouter.Screen.RECOVER);
                break;
            case LOGOUT:
                loginActivity.showScreen(LoginRouter.Screen.LOGOUT);
                break;
            default:
                throw new IllegalArgumentException(R$1.toString("", 99));
        }
    }

    private void clearCredentials() {
        usernameField.setText(null);
        // Removes the change-user touch handler that setUsername installs, so an emptied field no
        // longer triggers it.
        usernameField.setOnTouchListener(null);

        passwordField.setText(null);

        // Resets the presenter so its state matches the now empty fields.
        presenter.reset();
    }

    /**
     * Delivered only between onStart and onStop, while the fragment is registered with
     * EventRegistry2; showAlert gives a RefreshEvent to the payload dialog.
     */
    @Subscribe
    public void onRefreshEvent(RefreshEvent event) {
        presenter.refresh();
    }

    @Override
    public void showAlert(ItemInfo itemInfo) {
        // The label, description and visibility flag all come from the supplied item, and a fresh
        // RefreshEvent goes with the dialog.
        dialogHelper.showPayloadDialog(getContext(), itemInfo.getLabel(), itemInfo.getDescription(), new RefreshEvent(), itemInfo.isVisible());
    }

    @Override public void showSecurityQuestion(AuthChallenge info, String password) {
        // Packs the password, the challenge, an analytics label and the on/off property map, then
        // defers opening the question screen through runWhenActive.
        Bundle bundle = SessionResponses.bundleWithExtras(password, info,
                getString(R.string.analytics_state_login_security_answer), getSecureNowProperties());
        ((MobilitiApplication) getActivity().getApplication()).runWhenActive(new SecurityQuestionAction(this, bundle));
    }

    @Override public void setUsername(String username) {
        usernameField.setText(username);
        // A pre-filled username gets a TouchForwarder so tapping it can start a user change; a
        // null username leaves whatever touch listener the field already has.
        if (username != null) {
            usernameField.setOnTouchListener(new TouchForwarder(this));
        }
    }

    @Override
    public void onNavigationAction(String url, String userId, String tmTile) {
        // The URL always goes into the arguments; the user id is added only when it is non-null.
        Bundle args = new Bundle();
        args.putString(R$1.toString("", 33), url);
        if (userId != null) {
            args.putString(StringDecoder.getChars(3, ""), userId);
        }

        // Stays -1 when the tile name matches none of the three keys; the matches are
        // case-insensitive and checked in order, so the first match wins.
        int navigationEvent = -1;
        if (StringDecoder.getChars(218, "").equalsIgnoreCase(tmTile)) {
            navigationEvent = 601;
            // Only this first tile adds a spoken title and sends the forgot-password tracking
            // event.
            args.putString(StringDecoder.getChars(45, ""), getString(R.string.talkback_forgot_password));
            EventTracker.trackAsync(new TrackingEvent(getString(R.string.analytics_action_forgot_password), null));
        } else if (R$1.toString("", 3).equalsIgnoreCase(tmTile)) {
            navigationEvent = 602;
        } else if (StringDecoder.getChars(135, "").equalsIgnoreCase(tmTile)) {
            navigationEvent = 204;
        }

        // Every tile opens the same web view fragment; only the arguments and navigation event
        // differ, and the start is deferred through NavigationAction.
        Intent intent = ServiceLocator.getInstance(FragmentIntentFactory.class).createIntent(WebViewFragment3.class, args);

        ((MobilitiApplication) getActivity().getApplication()).runWhenActive(new NavigationAction(this, intent, navigationEvent));
    }

    @Override public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> animationItems) {
        super.onVisibilitiesChanged(animationItems);
        // Runs after the superclass fills the list, adding the shrinkable login container with a
        // false flag; the caller must pass a mutable list.
        animationItems.add(new Pair<>(R.id.shrinkable_login_container, false));
    }

    @Override public void setInstantBalanceVisible(boolean isVisible) {
        instantBalanceButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // Kept so applyLoginState can restore this visibility when it returns to NORMAL mode.
        secondaryButtonVisible = isVisible;
    }

    public final boolean onChangeUserTouch(View v, MotionEvent event) {
        // Only the finger-up action triggers a user change, so one tap gives one changeUser call
        // and one tracking event rather than one per motion event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            presenter.changeUser();
            EventTracker.trackAsync(new TrackingEvent(getString(R.string.analytics_action_change_user), null));
        }

        // Returns false so the field still receives the touch and handles focus and the cursor as
        // usual.
        return false;
    }

    public final boolean onUsernameEditorAction(TextView v, int pressedKey, KeyEvent event) {
        // GO and NEXT submit at once and consume the action. A hardware Enter is consumed on both
        // key down and key up but submits only on up, so one press submits once. An unspecified
        // action only hides the keyboard and is not consumed.
        if (pressedKey == EditorInfo.IME_ACTION_GO ||
                pressedKey == EditorInfo.IME_ACTION_NEXT) {
            submitLogin();
            return true;
        } else if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                submitLogin();
            }

            return true;
        } else if (pressedKey == EditorInfo.IME_ACTION_UNSPECIFIED) {
            // Hide the keyboard
            Helper.hideKeyboard(getActivity());
        }

        return false;
    }

    @Override public void showFeatureUnavailable() {
        dialogHelper.showMessageDialog(getContext(), getString(R.string.shared_featureNotAvailable));
    }

    @Override public void showAccessDenied() {
        dialogHelper.showMessageDialog(getContext(), getString(R.string.login_errDeclined));
    }

    @Override public void onInstantBalanceSetup() {
        // The return value of applyLoginState is ignored; if the session is already in this mode,
        // nothing on screen changes.
        applyLoginState(UserSession.LoginMode.INSTANT_BALANCE);
    }

    @Override public void onFingerprintHelp() {
        // Transition to fingerprint
        applyLoginState(UserSession.LoginMode.FINGERPRINT);
        // This tracking event is sent even when applyLoginState found the session already in
        // fingerprint mode.
        EventTracker.track(new TrackingEvent(getString(R.string.analytics_state_fingerprint_setup_help), null));
    }

    @Override public void onNormalLogin() {
        applyLoginState(UserSession.LoginMode.NORMAL);
    }

    @Override public void showEnrollment() {
        enrollmentLink.setVisibility(View.VISIBLE);
    }

    @Override public void resetSession() {
        app.restartSession();
    }

    private final void addFooterItem(int itemId, int iconId, String label) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View item = inflater.inflate(R.layout.login_footer_item, footerContainer, false);

        item.setId(itemId);
        ((ImageView) item.findViewById(R.id.FooterItemIcon)).setImageResource(iconId);
        ((TextView) item.findViewById(R.id.FooterItemText)).setText(label);
        item.setOnClickListener(footerClickListener);

        footerContainer.addView(item);
    }

    @Override public void showHelpDialog(String title) {
        // Returns early when a fingerprint dialog is already the current dialog, so repeated calls
        // never stack two of them.
        if (dialogHelper.getDialogFragment() instanceof FingerprintDialogFragment) {
            return;
        }

        FingerprintDialogFragment fragment;
        // Chooses between the two factory overloads by comparing two looked-up strings
        // case-insensitively; the overload with the boolean flag is used only when they match.
        if (StringDecoder.getChars(-46, "").equalsIgnoreCase(R$1.toString("", 92))) {
            fragment = FingerprintDialogFragment.newInstance(title, true);
        } else {
            fragment = FingerprintDialogFragment.newInstance(title);
        }

        // Targets this fragment with request code 1, so the dialog can report back through the
        // fragment result path.
        fragment.setTargetFragment(this, 1);
        dialogHelper.showDialogFragment(fragment, getFragmentManager());
    }

    @Override public void showAccountList(List<AccountDisplayInfo> models) {
        setTitleText(getString(R.string.instantbalance_title));
        EventTracker.track(new TrackingEvent(getString(R.string.analytics_state_is_active_user), null));
        ViewGroup navigationLayout = getActivity().findViewById(R.id.NavigationLayout);

        // Set the body of the navigation layout
        View instantBalanceListView;
        // A null or empty list falls through to the no-accounts layout; only a non-empty list
        // builds the account list with its header and footer.
        if (models != null && models.size() > 0) {
            instantBalanceListView = LayoutInflater.from(getContext()).inflate(R.layout.view_instant_balance_list, navigationLayout, false);
            ListView listView = instantBalanceListView.findViewById(R.id.InstantBalanceList);
            listView.setAdapter(new AccountListAdapter3(getContext(), models));

            // Create the info text header
            Resources res = getResources();
            // The header gets padding on its top and sides and the footer on its bottom and sides,
            // so the padding frames the whole list rather than each text.
            int padding = res.getDimensionPixelOffset(R.dimen.spacing_normal);
            TextView infoText = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.instant_balance_info_text, listView, false);

            infoText.setPadding(padding, padding, padding, 0);
            String infoTextText = getString(R.string.instantbalance_instructionText);

            // Format the text
            String tag = R$1.toString("", 513);
            // Replaces a placeholder tag in the instruction text with the current date, formatted
            // by DateFormat using a looked-up pattern.
            infoTextText = infoTextText.replace(tag, DateFormat.format(StringDecoder.getChars(3, ""), new Date()));

            // The visible text shows the presenter's instruction value as is, while the content
            // description below uses the masked form from AccessibilityUtils, so a screen reader
            // speaks the masked user name.
            infoText.setText(infoTextText.replace(R$1.toString("", -42), presenter.getInstructionValue()));
            // Spoken form of the text for accessibility
            infoText.setContentDescription(infoTextText.replace(StringDecoder.getChars(2835, ""),
                    AccessibilityUtils.maskedUserName(getContext(), presenter.getInstructionValue())));
            // Added as a non-selectable header, so tapping the instruction text does nothing.
            listView.addHeaderView(infoText, null, false);

            // Create the info text footer
            infoText = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.instant_balance_info_text, listView, false);
            infoText.setText(getString(R.string.instantbalance_accountListFooterText));
            infoText.setPadding(padding, 0, padding, padding);
            listView.addFooterView(infoText, null, false);
        } else {
            instantBalanceListView = LayoutInflater.from(getContext()).inflate(R.layout.view_instant_balance_no_accounts, navigationLayout, false);
        }

        // Remove all existing contents of the navigation layout
        navigationLayout.removeAllViews();

        // Add the custom body view
        navigationLayout.addView(instantBalanceListView);

        // Open the drawer
        drawerLayout.openDrawer(Gravity.START);
    }

    @Override public void onLoginStart() {
        // Paired with onLoginEnd: while a login runs, the loading view is shown and onResume does
        // not resume the presenter.
        autoRefresh = false;
        LoadingViewHelper.show(getActivity());
    }

    public final void onForgotPasswordClick(View v) {
        presenter.forgotPassword();
    }

    @Override public void showUsernameError(LoginContract.LoginError error) {
        loginButton.setEnabled(false);
        // The error must be non-null here, since equals is called on it; showPasswordError
        // compares the other way round and maps null to the generic message.
        if (error.equals(LoginContract.LoginError.EMPTY)) {
            usernameLayout.setError(getString(R.string.login_errNoUsername));
            usernameLayout.announceForAccessibility(getString(R.string.login_errNoUsername));
        } else {
            usernameLayout.setError(getString(R.string.shared_errInvalidText));
            usernameLayout.announceForAccessibility(getString(R.string.shared_errInvalidText));
        }
    }

    @Override public void onEnrollUser(String url) {
        Bundle args = new Bundle();
        // Passes the enrollment URL and a spoken title to the same web view fragment used for
        // navigation, deferred through EnrollmentAction; the attempt is tracked at once.
        args.putString(R$1.toString("", 4), url);
        args.putString(StringDecoder.getChars(1505, ""), getString(R.string.talkback_enroll_new_user));
        Intent intent = ServiceLocator.getInstance(FragmentIntentFactory.class).createIntent(WebViewFragment3.class, args);

        ((MobilitiApplication) getActivity().getApplication()).runWhenActive(new EnrollmentAction(this, intent));
        EventTracker.trackAsync(new TrackingEvent(getString(R.string.analytics_action_enrollment_attempt), null));
    }

    public final boolean onPasswordEditorAction(TextView textView, int pressedKey, KeyEvent event) {
        // Move on to the password field once the username is valid
        if (pressedKey == EditorInfo.IME_ACTION_NEXT && presenter.isUsernameValid(usernameField.getText().toString())) {
            passwordField.requestFocus();
            return false;
        }

        return false;
    }

    @Override public void onLoginEnd() {
        autoRefresh = true;
        LoadingViewHelper.hide(getActivity());
    }

    public final void onUsernameFocusChanged(View v, boolean hasFocus) {
        presenter.onUsernameFocusChanged(hasFocus, usernameField.getText().toString());
    }

    @Override public void applyBackground() {
        Drawable backgroundDrawable;

        // Three cases: without the colour flag an image background is used, on the page view for
        // wide tablets or on the window otherwise; with the flag and a non-default gradient, a
        // radial gradient sized to the screen; otherwise the plain gradient drawable.
        if (!getResources().getBoolean(R.bool.is_app_background_color)) {
            if (DeviceUtils.isTabletWide(getContext())) {
                // The tablet image is chosen by orientation and set on the page view rather than
                // the window.
                Drawable tabletBackground = (isPortrait()) ?
                        getResources().getDrawable(R.drawable.tablet_background_port) :
                        getResources().getDrawable(R.drawable.tablet_background_land);

                rootView.findViewById(R.id.__PageName__LoginPage).setBackground(tabletBackground);
            } else {
                backgroundDrawable = getResources().getDrawable(R.drawable.app_background);

                backgroundDrawable.applyTheme(getActivity().getTheme());
                getActivity().getWindow().setBackgroundDrawable(backgroundDrawable);
            }
        } else if (!getResources().getBoolean(R.bool.app_gradient_default)) {
            // get the gradient background
            backgroundDrawable = getResources().getDrawable(R.drawable.background_radial_gradient);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            // The system service name is looked up at runtime and the result is cast to
            // WindowManager to read the display size.
            WindowManager windowManager = (WindowManager) getActivity().
                    getSystemService(StringDecoder.getChars(85, ""));
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);

            // The radius is the shorter screen side times 1.2. On a 1080 x 1920 portrait screen,
            // width 1080 is the shorter side, so the radius is 1296 pixels; in landscape the
            // height gives the same value.
            float radius = (float) displayMetrics.widthPixels;
            if (displayMetrics.widthPixels >= displayMetrics.heightPixels) {
                radius = (float) displayMetrics.heightPixels;
            }
            ((GradientDrawable) backgroundDrawable).setGradientRadius(radius * 1.2f);

            backgroundDrawable.applyTheme(getActivity().getTheme());
            getActivity().getWindow().setBackgroundDrawable(backgroundDrawable);
        } else {
            backgroundDrawable = (getResources().
                    getDrawable(R.drawable.background_gradient));

            backgroundDrawable.applyTheme(getActivity().getTheme());
            getActivity().getWindow().setBackgroundDrawable(backgroundDrawable);
        }
    }

    @Override public void applyDefaultBackground() {
        Drawable backgroundDrawable =
                getResources().getDrawable(R.drawable.background_gradient_default, getActivity().getTheme());
        // set it
        getActivity().getWindow().setBackgroundDrawable(backgroundDrawable);
    }

    @Override public void showBankLogo() {
        bankLogoContainer.setVisibility(View.VISIBLE);
    }

    @Override public void showErrorDialog(String message) {
        dialogHelper.showErrorDialog(getContext(), getString(R.string.shared_dialogErrorTitle), message);
    }

    @Override public void hideBankLogo() {
        bankLogoContainer.setVisibility(View.GONE);
    }

    public final void onCancelClick(View v) {
        // The fingerprint not-now event is tracked only in fingerprint mode, but skipSetup runs in
        // every mode.
        if (ServiceLocator.getInstance(UserSession.class).getLoginMode() == UserSession.LoginMode.FINGERPRINT) {
            EventTracker.trackAsync(new TrackingEvent(getString(R.string.analytics_action_fingerprint_setup_help_notnow), null));
        }
        presenter.skipSetup();
    }

    @Override
    public void finishLogin() {
        requireLoginActivity().completeLogin();
    }

    public final void onLoginClick(View v) {
        // Tracked only in fingerprint mode; the login itself is submitted in every mode.
        if (ServiceLocator.getInstance(UserSession.class).getLoginMode() == UserSession.LoginMode.FINGERPRINT) {
            EventTracker.track(new TrackingEvent(getString(R.string.analytics_state_fingerprint_setup_help_loginandsetup), null));
        }
        submitLogin();
    }

    @Override public void closeSession() {
        ((MobilitiApplication) getActivity().getApplication()).closeSession();
    }

    public final void onSettingsClick(View v) {
        // The settings result returns through onActivityResult with request code 225, which defers
        // its handling through runWhenActive.
        startActivityForResult(new Intent(getActivity(), SettingsActivity.class), 225);
    }

    @Override public void stopSession() {
        app.stopSession();
    }

    public final void onInstantBalanceClick(View v) {
        // The presenter is asked for the balance before the activity switches to the
        // instant-balance display.
        presenter.requestInstantBalance();
        requireLoginActivity().showInstantBalance();
    }

    @Override public void goToLogout() {
        navigateTo(LoginRouter.Screen.LOGOUT);
    }

    @Override public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // onActivityResult is delivered before onResume, so clearing the flag here stops the next
        // resume from refreshing the presenter; the result itself is handled later, when the
        // application is active.
        if (requestCode == 4010) {
            autoRefresh = false;
        }

        ((MobilitiApplication) getActivity().getApplication()).runWhenActive(new ActivityResultRunnable(this, requestCode, resultCode, data));
    }

    @Override public boolean onBackButtonClicked() {
        // Back first closes an open drawer and consumes the press.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
            return true;
        }

        // Otherwise back returns to NORMAL mode and is consumed only if the mode actually changed,
        // so back in NORMAL mode with the drawer closed passes to the host.
        return applyLoginState(UserSession.LoginMode.NORMAL);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter exists before onCreateView, which wires listeners that call it.
        presenter = new LoginPresenterImpl(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        setupBasicToolbar(rootView, false);
        setTitleText(getString(R.string.login_titleLogin));

        // Only unbranded apps with branding enabled switch the activity to the inverse theme.
        if (!BrandingSettings.isBrandedApp()) {
            if (BrandingSettings.enabled) {
                getActivity().setTheme(R.style.AppTheme_Unbranded_Inverse);
            }
        }

        // Set up all the text boxes
        bindAppBar(rootView);
        setupBankLogo(rootView);
        setupInstantBalance(rootView);
        setupCredentialFields(rootView);
        setupRememberMe(rootView);
        setupEnrollmentLinks(rootView);
        setupLoginButtons(rootView);

        // Called after every widget is bound, because the presenter's callbacks reach into these
        // views.
        presenter.reset();

        return rootView;
    }

    @Override public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so timeout broadcasts are handled only while
        // resumed.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(timeoutReceiver);
    }

    @Override public void onResume() {
        super.onResume();
        // Runs before the receiver is registered; it reads the stored timeout flags and sets the
        // banner's visibility from them.
        checkTimeout();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(timeoutReceiver, new IntentFilter(StringDecoder.getChars(89, "")));


        usernameLayout.setError(null);
        usernameLayout.setErrorEnabled(false);
        // The password is wiped on every resume so it never survives the screen going to the
        // background; the username is kept.
        passwordField.setText("");

        passwordLayout.setError(null);
        passwordLayout.setErrorEnabled(false);

        // Skipped while a login is running or right after a request-4010 result.
        if (autoRefresh) {
            presenter.resume();
        }
    }

    @Override public void buildFooter() {
        ViewGroup footer = rootView.findViewById(R.id.Footer);
        footerContainer = footer;
        // The footer is rebuilt from scratch on each call, in a fixed order: the optional
        // fingerprint tile, then the custom links, then the More tile, which is always last.
        footerContainer.removeAllViews();

        boolean isLightTheme = getResources().getBoolean(R.bool.is_login_overlay_light_theme);
        if (ServiceLocator.getInstance(NetworkStatusChecker.class).isSatisfied()) {
            // The fingerprint tile needs a satisfied network status check plus fingerprint being
            // either enabled or killed.
            if (FingerprintApi.isFingerprintEnabled() || FingerprintApi.isFingerprintKilled()) {
                int iconId = (isLightTheme) ? R.drawable.btn_fingerprint_tintable : R.drawable.btn_fingerprint;
                addFooterItem(R.id.FingerprintTile, iconId, getString(R.string.fingerprint_lblFingerprint));
            }
        }

        for (CustomLinkManager.LinkItem item : footerTileProvider.getMenuLinks(getResources(), isLightTheme)) {
            addFooterItem(item.viewId, item.iconRes, item.label);
        }

        // Always add the "More..." tile
        int iconId = (isLightTheme) ? R.drawable.bt_more_white_new : R.drawable.bt_more_new;
        addFooterItem(R.id.MoreTile, iconId, getString(R.string.shared_menuMore));
    }

    @Override public void clearPasswordError() {
        passwordLayout.setError(null);
        passwordLayout.setErrorEnabled(false);

        // Enables login only when the username also has no error and both fields hold text. For
        // example, fixing the password while a username error remains keeps the button disabled.
        loginButton.setEnabled(usernameLayout.getError() == null && isFormFilled());
    }

    @Override public void clearUsernameError() {
        usernameLayout.setError(null);
        usernameLayout.setErrorEnabled(false);

        // Mirror of clearPasswordError: the password error and both fields' contents decide the
        // button state.
        loginButton.setEnabled(passwordLayout.getError() == null && isFormFilled());
    }

    @Override public void showForgotPasswordLink() {
        forgotPasswordLink.setVisibility(View.VISIBLE);

        // Aligned to the end when the enrollment link is also showing, so the two links sit at
        // opposite sides; otherwise to the start. The gravity is set only at this moment.
        if (enrollmentLink.getVisibility() == View.VISIBLE) {
            forgotPasswordLink.setGravity(Gravity.END);
        } else {
            forgotPasswordLink.setGravity(Gravity.START);
        }
    }

    @Override public void showAdvertisement() {
        // replace rather than add, so repeated calls keep a single advertisement fragment in the
        // container.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.AdvertisementContainer, AdvertisementFragment.newInstance(AdvertisementFragment.AdvertisementType.LOGIN))
                .commit();
    }

    @Override public void clearPassword() {
        passwordField.setText("");
    }

    @Override public void clearUsername() {
        usernameField.setText("");
    }

    @Override public void onStart() {
        super.onStart();

        // Registration follows presenter start, so onRefreshEvent is delivered only while the
        // presenter is started.
        presenter.onStart();
        ServiceLocator.getInstance(EventRegistry2.class).register(this);
    }

    @Override public void onStop() {
        super.onStop();

        presenter.onStop();
        ServiceLocator.getInstance(EventRegistry2.class).unregister(this);
    }

    @Override public void showAppBar() {
        appBarLayout.setVisibility(View.VISIBLE);
    }

    @Override public void hideAppBar() {
        appBarLayout.setVisibility(View.GONE);
    }

    public HashMap<String, Object> getSecureNowProperties() {
        HashMap<String, Object> additionalPropertiesMap = new HashMap<>();
        // Adds one entry saying whether the session status string equals a looked-up value; the
        // status must be non-null or equals throws.
        if (ServiceLocator.getInstance(UserSession.class).getSecureNowStatus().equals(R$1.toString("", -22))) {
            additionalPropertiesMap.put(StringDecoder.getChars(-5, ""), getString(R.string.analytics_evar_securenow_securenow_is_on));
        } else {
            additionalPropertiesMap.put(R$1.toString("", 54), getString(R.string.analytics_evar_securenow_securenow_is_off));
        }

        return additionalPropertiesMap;
    }

    @Override
    public void trackSecureNowLogin() {
        HashMap<String, Object> additionalPropertiesMap = new HashMap<>();
        // Same on/off choice as getSecureNowProperties, but the map is sent straight away with the
        // successful-login tracking state.
        if (ServiceLocator.getInstance(UserSession.class).getSecureNowStatus().equals(StringDecoder.getChars(30, ""))) {
            additionalPropertiesMap.put(R$1.toString("", 17), getString(R.string.analytics_evar_securenow_securenow_is_on));
        } else {
            additionalPropertiesMap.put(StringDecoder.getChars(1029, ""), getString(R.string.analytics_evar_securenow_securenow_is_off));
        }
        EventTracker.track(new TrackingEvent(getString(R.string.analytics_state_securenow_successful_login_response), additionalPropertiesMap));
    }

    @Override
    public String getDeviceName() {
        // The returned name is built by SecureInfoEncoder from the context.
        return SecureInfoEncoder.buildEncodedInfo(getContext());
    }

    @Override
    public boolean isRememberMeChecked() {
        // Only a branded app shows the checkbox, so only there does its state count; otherwise the
        // answer is always true.
        if (BrandingSettings.isBrandedApp()) {
            return rememberMeCheckbox.isChecked();
        }

        return true;
    }

    private final Boolean isFormFilled() {
        // Checks raw lengths only, so a field holding just spaces counts as filled.
        return passwordField.getText().length() > 0 && usernameField.getText().length() > 0;
    }

    private final boolean applyLoginState(UserSession.LoginMode newState) {
        UserSession session = ServiceLocator.getInstance(UserSession.class);
        // Returns false without touching the UI when the session is already in the requested mode;
        // onBackButtonClicked relies on this to decide whether back was consumed.
        boolean stateChanged = (session.getLoginMode() != newState);

        if (!stateChanged) {
            return false;
        }

        // Show the screen
        TextView title = rootView.findViewById(R.id.InstructionTitle);
        TextView instructions = rootView.findViewById(R.id.InstructionText);
        FrameLayout adCon = rootView.findViewById(R.id.AdvertisementContainer);
        LinearLayout odeumCon = rootView.findViewById(R.id.odeum_container);

        // The mode is stored in the shared session before the widgets change, so other readers
        // such as onCancelClick and onLoginClick see it at once.
        session.setLoginMode(newState);
        // NORMAL restores the footer, the branded remember-me box, the instant-balance button as
        // last set, and the advertisement and odeum containers, and hides the cancel button and
        // instruction texts; other modes do the reverse.
        if (newState == UserSession.LoginMode.NORMAL) {
            setTitleText(getString(R.string.login_titleLogin));
            rootView.announceForAccessibility(getText(R.string.login_titleLogin));
            footerContainer.setVisibility(View.VISIBLE);

            // Branded - shows remember me box
            rememberMeCheckbox.setVisibility(BrandingSettings.isBrandedApp() ? View.VISIBLE : View.INVISIBLE);

            instantBalanceButton.setVisibility(secondaryButtonVisible ? View.VISIBLE : View.GONE);

            // Show the advertisement
            adCon.setVisibility(View.VISIBLE);
            odeumCon.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            instructions.setVisibility(View.GONE);
        } else {
            footerContainer.setVisibility(View.GONE);

            // hide the remember me box
            rememberMeCheckbox.setVisibility(View.GONE);

            instantBalanceButton.setVisibility(View.GONE);

            // Remove the advertisement
            adCon.setVisibility(View.GONE);
            odeumCon.setVisibility(View.GONE);

            cancelButton.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            instructions.setVisibility(View.VISIBLE);

            // INSTANT_BALANCE also changes and announces the toolbar title; FINGERPRINT sets only
            // the instruction texts and leaves the toolbar title as it was.
            if (newState == UserSession.LoginMode.INSTANT_BALANCE) {
                // Show the instant balance one
                setTitleText(getString(R.string.instantbalance_setUpTitle));
                rootView.announceForAccessibility(getText(R.string.instantbalance_setUpTitle));

                title.setText(R.string.instantbalance_setUpTitle);
                instructions.setText(R.string.instantbalance_setUpInstructions);
            } else if (newState == UserSession.LoginMode.FINGERPRINT) {
                title.setText(R.string.fingerprint_titleSetUpFingerprintLogin);
                instructions.setText(getString(R.string.fingerprint_lblFingerprintSetupInstructionsOnLogin));
            }
        }

        return true;
    }

    /**
     * When either timeout flag is set, it reads the stored session start time and shows the banner
     * if it lies under ten minutes in the past. For example, a start 4 minutes ago shows it; 12
     * minutes ago leaves the banner as it was. The stored flags are then rewritten.
     */
    private void checkTimeout() {
        MobilitiDataAdapter dataAdapter = ServiceLocator.getInstance(MobilitiDataAdapter.class);
        if (isTimeoutActive()) {
            boolean parseFailed = false;
            try {
                try {
                    // Long.valueOf also throws NumberFormatException for a null value, so a
                    // missing start time is treated as a parse failure.
                    long sessionStartTime = Long.valueOf(dataAdapter.get(StringDecoder.getChars(-16, ""), false));
                    // less than 10 minutes ago?
                    if (new Date().getTime() - sessionStartTime < TimeUnit.MINUTES.toMillis(10L)) {
                        getView().findViewById(R.id.timeout_message).setVisibility(View.VISIBLE);
                    }
                } catch (NumberFormatException e) {
                    R$1.toString("", 6);
                    parseFailed = true;
                }
            } catch (Throwable e) {
                // Reset the timeout flags whatever the outcome
                dataAdapter.set(R$1.toString("", -31), R$1.toString("", 150));
                dataAdapter.set(R$1.toString("", 4), R$1.toString("", 116));
                // Any other error writes its own flag values and is rethrown; the
                // NumberFormatException is caught by the inner block first and never reaches this
                // one.
                throw e;
            }
            // A parse failure and a successful read each write a different pair of stored values.
            if (parseFailed) {
                dataAdapter.set(R$1.toString("", 1891), StringDecoder.getChars(2419, ""));
                dataAdapter.set(StringDecoder.getChars(74, ""), StringDecoder.getChars(-20, ""));
            } else {
                dataAdapter.set(StringDecoder.getChars(4, ""), R$1.toString("", 4));
                dataAdapter.set(StringDecoder.getChars(6, ""), StringDecoder.getChars(555, ""));
            }
        } else {
            // With no timeout flag set, the banner is removed from the layout entirely.
            getView().findViewById(R.id.timeout_message).setVisibility(View.GONE);
        }
        // A further stored boolean, when it reads true, is overwritten each time this check runs.
        if (Boolean.valueOf(dataAdapter.get(R$1.toString("", 3), false))) {
            dataAdapter.set(StringDecoder.getChars(819, ""), StringDecoder.getChars(6, ""));
        }
    }

    private void hideTimeoutMessageIfShown() {
        // Called only from the broadcast receiver, which is registered only while resumed, so the
        // view exists here.
        View v = getView();
        TextView timeoutMessage = v.findViewById(R.id.timeout_message);
        if (timeoutMessage.getVisibility() == View.VISIBLE) {
            // Uses INVISIBLE rather than GONE, so the banner keeps its space until the next
            // resume, when checkTimeout can set it GONE.
            timeoutMessage.setVisibility(View.INVISIBLE);
        }
    }

    private boolean isTimeoutActive() {
        MobilitiDataAdapter dataAdapter = ServiceLocator.getInstance(MobilitiDataAdapter.class);
        // Boolean.valueOf is true only for the text "true" ignoring case, so a missing or
        // malformed value counts as false; either flag being true makes the timeout active.
        boolean timeoutActive = Boolean.valueOf(dataAdapter.get(R$1.toString("", 11), false));
        boolean sessionTimeout = Boolean.valueOf(dataAdapter.get(R$1.toString("", 3213), false));
        return timeoutActive || sessionTimeout;
    }

    /**
     * Carries no data; only its type matters, since it selects onRefreshEvent.
     */
    private static final class RefreshEvent implements Serializable {

    }

    private class TileClickListener implements View.OnClickListener {
        @Override public void onClick(View v) {
            // Dispatches on the ids that buildFooter assigned: the fingerprint tile asks the
            // presenter for a fingerprint login, More opens the activity's options, and any other
            // id is treated as a custom link.
            switch (v.getId()) {
                case R.id.FingerprintTile:
                    presenter.loginWithFingerprint();
                    break;
                case R.id.MoreTile:
                    requireLoginActivity().showMoreOptions();
                    break;
                default:
                    footerTileProvider.openCustomLink(v.getId(), getActivity());
            }
        }
    }
}
