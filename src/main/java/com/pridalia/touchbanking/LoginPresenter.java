/*
 * Runs the login screen: it checks the username and password the user typed and builds a
 * SecureNowRequest holding LoginCredentials, plus device and application info when the session has
 * no saved reference. The request goes to the injected AccessTokenApi, and outcomes come back as
 * @Subscribe events that update the view, go home, or turn a 403 link list into an auth link to
 * open. register must run before any result can arrive, and unregister stops delivery. lastResult
 * holds the latest failed response for handleBack, and awaitingRetry passes a session-expired
 * outcome from onLoginResult to the next onAuthResult success.
 */
package com.pridalia.touchbanking;

import android.content.Intent;
import android.os.Bundle;

import com.android.volley.R$1;
import com.pridalia.fingerprint.FingerprintApi;
import com.pridalia.restclient.Endpoint;
import com.google.gson.Gson;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import nz.co.lorvario.toolkit.core.TextUtils;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;

public class LoginPresenter implements LoginContract.CredentialsPresenter {

    /**
     * Every piece of UI output goes through this view, and the presenter never null-checks it.
     */
    private final LoginContract.CredentialsView view;

    /**
     * Set true by a session-expired onLoginResult. On its next success, onAuthResult clears the
     * flag instead of calling setSessionActive(true).
     */
    private boolean awaitingRetry = false;
    /**
     * Stays null until a failure path stores a response. handleBack reads it with no null check,
     * so back handling needs at least one stored result first.
     */
    private ApiResponse2 lastResult;

    // Module instances
    @Inject private ApplicationInfo2 authInfo;
    /**
     * deviceInfo and authInfo are attached only to requests for sessions without a saved
     * reference, in dispatchRequest and completeRequest.
     */
    @Inject private DeviceInfo deviceInfo;
    @Inject private TermsService sessionRefresher;
    @Inject private SessionState session;
    /**
     * Used only by requestLogin, for requestForgotPassword.
     */
    @Inject private AccountRepository loginRequest;
    /**
     * Every login variant goes out through this field (password, username plus password, on-device
     * token, MFA), and so does logout.
     */
    @Inject private AccessTokenApi flowController;
    @Inject private UserSession userState;
    /**
     * Used only by selectDefaultAccount, to call requestAlert.
     */
    @Inject private AlertRequestApi accountSelector;
    /**
     * Backs validateUsername and validatePassword, with ValidationRules.USERNAME and
     * ValidationRules.PASSWORD.
     */
    @Inject private PatternValidator inputValidator;

    public LoginPresenter(LoginContract.CredentialsView view) {
        this.view = view;

        // The @Inject fields stay null until this returns, so no field access may move above this
        // call.
        ServiceLocator.getKernel().injectMembers(this);
    }

    /**
     * Responses that carry auth links (a 403 with code 1010 or 1011) go to handleErrorList and are
     * not stored. Any other response becomes lastResult and is shown through buildResult, so
     * handleBack can act on it later.
     */
    private void handleResponse(ApiResponse2<DeviceSettings> responseHandler2) {
        try {
            List<AuthLinkList.AuthLink> links = this.extractErrors(responseHandler2);
            if (links.size() > 0) {
                this.handleErrorList(links);
            } else {
                this.lastResult = responseHandler2;
                this.view.showErrorResult(responseHandler2.buildResult());
            }
        } catch (AuthException e) {
        }

    }

    /**
     * Called from the 4010 activity result. It shows progress and then passes the popped message
     * and challenge to authenticateWithMfa. The outcome arrives later as an event.
     */
    private void submitCredentials(String message, AuthChallenge challenge) {
        AccessTokenApi api;
        if (Integer.parseInt("0") != 0) {
            api = null;
        } else {
            this.view.showProgress();
            api = this.flowController;
        }
        api.authenticateWithMfa(message, challenge);
    }

    /**
     * Walks the links in order and stops at the first one whose rel matches one of three names,
     * keeping its href, rel and optional SSO token. With no match, all three stay null. A
     * non-empty href opens the link. Otherwise a fourth name decides between showError and
     * showUnknownError. For example, an empty list leaves rel null, equalsIgnoreCase(null) is
     * false, and the result is showUnknownError.
     */
    private void handleErrorList(List<AuthLinkList.AuthLink> links) {
        Integer.parseInt("0");

        Iterator<AuthLinkList.AuthLink> iterator = links.iterator();
        String href;
        String ssoToken;
        String rel;

        while (true) {
            boolean hasNext = iterator.hasNext();
            ssoToken = null;
            if (!hasNext) {
                href = null;
                rel = null;
                break;
            }

            Object next = iterator.next();
            AuthLinkList.AuthLink link;
            int seed;
            if (Integer.parseInt("0") != 0) {
                link = null;
                seed = 256 / 125;
            } else {
                link = (AuthLinkList.AuthLink) next;
                seed = 806 / 125;
            }

            // A link is skipped unless its rel equals, ignoring case, the XorStrings.getChars
            // value, the second getChars value, or the R$1.toString value. A null rel matches none
            // of them, so that link is skipped.
            if (!XorStrings.getChars(seed, "").equalsIgnoreCase(link.rel)
                    && !(Integer.parseInt("0") != 0 ? null : XorStrings.getChars(-13, "")).equalsIgnoreCase(link.rel)) {
                String fallbackRel = "";
                if (Integer.parseInt("0") == 0) {
                    fallbackRel = R$1.toString("", 697);
                }

                if (!fallbackRel.equalsIgnoreCase(link.rel)) {
                    continue;
                }
            }

            href = link.href;
            // The SSO token object is optional, and tokenValue is read only when that object
            // exists.
            if (link.ssoToken != null) {
                ssoToken = link.ssoToken.tokenValue;
            }

            rel = link.rel;
            break;
        }

        // TextUtils.isEmpty treats null and "" the same. A matched link with a blank href
        // therefore falls through to the rel check below.
        if (!TextUtils.isEmpty(href)) {
            this.view.openAuthLink(href, ssoToken, rel);
            return;
        }

        // Reached when no link matched (rel is null) or when the matched link had no href. Only
        // the second case can lead to showError.
        if (R$1.toString("", -65).equalsIgnoreCase(rel)) {
            this.view.showError();
            return;
        }

        this.view.showUnknownError();
    }

    /**
     * Can run on the background loginThread. A saved reference sends the request unchanged to
     * loginWithPassword. Otherwise device and application info are added first and
     * loginWithUsernameAndPassword is used.
     */
    private void dispatchRequest(boolean hasReference, SecureNowRequest request) {
        try {
            if (hasReference) {
                flowController.loginWithPassword(request);
            } else {
                request.setDeviceInfo(deviceInfo);
                request.setApplicationInfo(authInfo);
                flowController.loginWithUsernameAndPassword(request);
            }
        } catch (AuthException e) {
        }

    }

    /**
     * Returns the parsed links only if the raw HTTP response and the parsed error body both exist,
     * the status is 403, and the error code is 1010 or 1011. For example, a 403 with code 1012
     * gives an empty list. So does a 403 with code 1010 whose body parses to null or has no links.
     */
    private List<AuthLinkList.AuthLink> extractErrors(ApiResponse2 responseHandler2) {
        if (responseHandler2.getRawHttpResponse() != null && responseHandler2.parseErrorBody() != null) {
            if (responseHandler2.getRawHttpResponse().code() == 403 && (responseHandler2
                    .parseErrorBody().getCode() == 1010 || responseHandler2
                    .parseErrorBody().getCode() == 1011)) {
                Gson gson = new Gson();
                String body = null;
                Class<AuthLinkList> type;
                if (Integer.parseInt("0") != 0) {
                    type = null;
                } else {
                    body = responseHandler2.getErrorResponseBody();
                    type = AuthLinkList.class;
                }
                // A null body makes Gson return null, and the null check below turns that into an
                // empty list.
                AuthLinkList authLinks = gson.fromJson(body, type);
                if (authLinks != null && authLinks.links != null) {
                    return authLinks.links;
                }
            }

            // The empty list cannot be modified, which is fine because callers only read or
            // iterate it.
            return Collections.emptyList();
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Without a saved reference, the credentials carry the username and the session id as tenant
     * id. The password is set in every case. If the user's authentication type equals the
     * R$1.toString value, dispatch moves to a new thread after reading SecureNow info from the
     * view. Otherwise it runs on the caller's thread.
     */
    private void login(String cleanUsername, String encryptedPassword) {
        final SecureNowRequest request = new SecureNowRequest();
        SessionState state;
        if (Integer.parseInt("0") != 0) {
            state = null;
        } else {
            state = this.session;
        }
        // Read once and passed on, so the credentials built here and the API branch picked in
        // dispatchRequest agree even if the session changes meanwhile.
        final boolean hasReference = state.hasReference();
        LoginCredentials creds = new LoginCredentials();
        if (!hasReference) {
            creds.setUsername(cleanUsername);
            creds.setTenantId(this.session.getSessionId());
        }

        creds.setPassword(encryptedPassword);
        if (Integer.parseInt("0") == 0) {
            request.setCredentials(creds);
        }

        // equals is called on this value below, so getAuthenticationType must not return null.
        String authenticationType = this.userState.getAuthenticationType();

        String key = null;
        int seed;
        if (Integer.parseInt("0") != 0) {
            seed = 256 / 256;
        } else {
            key = "";
            seed = 734 / 156;
        }

        if (authenticationType.equals(R$1.toString(key, seed))) {
            // SecureNow data is collected off the main thread before the request is sent
            Thread loginThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    request.setSecureNowInfo(view.getSecureNowInfo());
                    dispatchRequest(hasReference, request);
                }
            });
            // The thread is not joined, so login returns at once and the outcome arrives only as
            // an event.
            loginThread.start();
        } else {
            this.dispatchRequest(hasReference, request);
        }

    }

    /**
     * Shows progress on both branches. For sessions without a saved reference it adds device and
     * application info, as dispatchRequest does, then calls authenticateOnDevice.
     */
    private void completeRequest(boolean hasReference, SecureNowRequest request) {
        if (hasReference) {
            this.view.showProgress();
        } else {
            if (Integer.parseInt("0") == 0) {
                this.view.showProgress();
                request.setDeviceInfo(deviceInfo);
            }

            request.setApplicationInfo(this.authInfo);
        }

        flowController.authenticateOnDevice(request);
    }

    /**
     * The credentials carry only the on-device auth token from the activity result, with no
     * username or password. hasReference is read fresh from the session when the request is sent.
     */
    private void submitWithToken(String message) {
        SecureNowRequest request = new SecureNowRequest();
        LoginCredentials creds;
        if (Integer.parseInt("0") != 0) {
            creds = null;
            request = null;
        } else {
            creds = new LoginCredentials();
        }

        creds.setOnDeviceAuthToken(message);

        if (Integer.parseInt("0") == 0) {
            request.setCredentials(creds);
        }

        this.completeRequest(this.session.hasReference(), request);
    }

    /**
     * The branded login screen appears only when the app is not branded and
     * BrandingSettings.enabled is true. Every other combination shows the standard login screen.
     */
    private void routeAfterStart() {
        try {
            if (!BrandingSettings.isBrandedApp()) {
                if (BrandingSettings.enabled) {
                    this.view.showBrandedLoginScreen();
                    return;
                }
            }

            this.view.showLoginScreen();
        } catch (AuthException e) {
        }

    }

    /**
     * Uses the same branding condition as routeAfterStart. onResume calls both, so the view gets a
     * pair of calls from each method.
     */
    private void routeOnLaunch() {
        try {
            if (!BrandingSettings.isBrandedApp() && BrandingSettings.enabled) {
                this.view.showBrandingLoading();
                this.view.showBrandingDone();
            } else {
                this.view.showLaunchScreen();
                this.view.showLoginForm();
            }
        } catch (AuthException e) {
        }

    }

    /**
     * The fingerprint hint appears only when there is no saved reference and the session message
     * matches, ignoring case, either of two strings.
     */
    private void checkLockState() {
        String message = this.session.getMessage();
        boolean hasReference = this.session.hasReference();
        int seed = 1;
        String key;
        if (Integer.parseInt("0") != 0) {
            key = null;
        } else {
            seed = 52;
            key = "";
        }

        if ((XorStrings.getChars(seed, key).equalsIgnoreCase(message) || R$1.toString("", 5).equalsIgnoreCase(message))
                && !hasReference) {
            this.view.showFingerprintHint();
        }

    }

    /**
     * A null lock state matches neither string, so no password prompt is shown for it.
     */
    private void checkPrompt() {
        String lockState;
        int seed;
        if (Integer.parseInt("0") != 0) {
            lockState = null;
            seed = 256 / 170;
        } else {
            lockState = this.userState.getLockState();
            seed = 1176 / 170;
        }

        if (XorStrings.getChars(seed, "").equalsIgnoreCase(lockState) || XorStrings.getChars(181, "").equalsIgnoreCase(lockState)) {
            this.view.showPasswordPrompt();
        }

    }

    private void checkDeviceState() {
        if (AdvertisementFragment.isAdvertisementVisible()) {
            this.view.showAdvertisement();
        }

    }

    /**
     * Asks the injected TermsService for terms. The outcome is not read here.
     */
    private void clearSession() {
        try {
            this.sessionRefresher.getTerms();
        } catch (AuthException e) {
        }

    }

    /**
     * Fingerprint is enabled exactly when the prompt state equals one of two strings, ignoring
     * case. A null state disables it.
     */
    private void updateMode() {
        String promptState;
        int seed;
        if (Integer.parseInt("0") != 0) {
            promptState = null;
            seed = 0 + 47;
        } else {
            promptState = this.userState.getPromptState();
            seed = -12 + 47;
        }

        if (!XorStrings.getChars(seed, "").equalsIgnoreCase(promptState) && !XorStrings.getChars(3, "")
                .equalsIgnoreCase(promptState)) {
            this.view.setFingerprintEnabled(false);
        } else {
            this.view.setFingerprintEnabled(true);
        }
    }

    /**
     * Both paths end in navigateHome. With no saved accounts and no unlock required, the branding
     * download starts first. Otherwise terms are requested first.
     */
    private void proceedToHome() {
        if (!this.userState.hasSavedAccounts()) {
            if (!this.userState.requiresUnlock()) {
                ServiceLocator.getInstance(BrandingLoadPresenter.class).startBrandingDownload();
                this.view.navigateHome();
                return;
            }
        }

        this.clearSession();
        this.view.navigateHome();
    }

    @Override
    public void register() {
        EventBusManager eventBus = ServiceLocator.getInstance(EventBusManager.class);
        if (Integer.parseInt("0") == 0) {
            eventBus.register2(this);
        }

        ResponseFilterHandler filterHandler = ServiceLocator.getInstance(ResponseFilterHandler.class);
        if (Integer.parseInt("0") == 0) {
            filterHandler.register(this);
        }

        BaseAlertHost alertHost = ServiceLocator.getInstance(BaseAlertHost.class);
        InstantBalanceModule balanceModule = null;
        if (Integer.parseInt("0") == 0) {
            alertHost.register(this);
            balanceModule = ServiceLocator.getInstance(InstantBalanceModule.class);
        }

        balanceModule.register(this);

        ServiceLocator.getInstance(AppBaseException.class).register(this);
    }

    /**
     * Dispatches on requestCode, and unknown codes are ignored. Code 1 finishes on-device login or
     * shows its message. Codes 204 and 601 close the screen or reset it, depending on branding.
     * Code 602 closes the screen. Code 4010 continues MFA with the popped message and challenge.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (data != null) {
                    String token = null;
                    // getIntExtra falls back to 0 when the extra is missing. Status 0 matches
                    // neither 1 nor -2, so nothing happens.
                    int status = data.getIntExtra(R$1.toString("", 109), 0);
                    if (Integer.parseInt("0") != 0) {
                        status = 1;
                    } else {
                        token = data.getStringExtra(R$1.toString("", -7));
                    }

                    if (status == 1) {
                        // The remember flag follows the view's checkbox state before the token
                        // request is sent.
                        this.session.setFlagged(Integer.parseInt("0") == 0 ? this.view.isRememberChecked() : false);
                        this.submitWithToken(token);
                        return;
                    }

                    if (status == -2 && !TextUtils.isEmpty(token)) {
                        this.view.showLoginMessage(token);
                    }
                }

                return;
            case 204:
                if (BrandingSettings.isBrandedApp() || !BrandingSettings.enabled) {
                    this.view.closeScreen();
                    return;
                }

                this.resetState();
                return;
            case 601:
                // Only resultCode 0 (Activity.RESULT_CANCELED) or 328 continues. For example,
                // RESULT_OK (-1) returns without any action.
                if (resultCode != 0 && resultCode != 328) {
                    return;
                }

                if (BrandingSettings.isBrandedApp() || !BrandingSettings.enabled) {
                    this.view.closeScreen();
                    return;
                }

                this.resetState();
                return;
            case 602:
                this.view.closeScreen();
                return;
            case 4010:
                if (data != null) {
                    Bundle extras = data.getExtras();
                    String message;
                    if (Integer.parseInt("0") != 0) {
                        message = null;
                    } else {
                        message = SessionResponses.popMessage(extras);
                        extras = data.getExtras();
                    }

                    AuthChallenge challenge = SessionResponses.popResponse(extras);
                    this.submitCredentials(message, challenge);
                }

                return;
            default:
                return;
        }
    }

    @Subscribe
    public void onSessionEvent(SessionExpired event) {
        try {
            this.view.hideProgress();
            this.view.showSessionExpired();
        } catch (AuthException e) {
        }

    }

    @Subscribe
    public void onLogoutEvent(LoginHelper event) {
        BrandingLoadPresenter presenter;
        if (Integer.parseInt("0") != 0) {
            presenter = null;
        } else {
            this.view.showLoggedOut();
            presenter = ServiceLocator.getInstance(BrandingLoadPresenter.class);
        }

        presenter.checkForUpdate();
    }

    /**
     * A success clears the active-session flag, sends the DeviceSettings result to
     * TouchBankingMapper and goes home. A session-expired result sets awaitingRetry and either
     * shows a challenge error and goes home or hands off to handleResponse. Any other failure goes
     * to handleResponse. completeLogin runs only on the success path and the valid-challenge path.
     */
    @Subscribe
    public void onLoginResult(FingerprintErrorSpec result) {
        try {
            boolean completed = true;
            if (result.isSuccessful()) {
                Object settings = null;
                if (Integer.parseInt("0") == 0) {
                    this.userState.setSessionActive(false);
                    settings = result.getResult();
                }

                // The cast expects getResult to hold a DeviceSettings.
                TouchBankingMapper.sendAccountUpdate((DeviceSettings) settings);
                this.proceedToHome();
            } else if (SessionResponses.isSessionExpired(result)) {
                LoginContract.CredentialsView progressView;
                if (Integer.parseInt("0") != 0) {
                    progressView = null;
                } else {
                    this.awaitingRetry = true;
                    progressView = this.view;
                }

                progressView.hideProgress();
                AuthChallenge challenge = SessionResponses.parseErrorBody(result);

                if (SessionResponses.isValidResponse(challenge)) {
                    Endpoint endpoint = ServiceLocator.getInstance(Endpoint.class);
                    AuthChallenge errorChallenge = SessionResponses.parseErrorBody(result);

                    Request request = null;
                    if (Integer.parseInt("0") == 0) {
                        request = result.getRawHttpResponse().request();
                    }

                    String url = request.url().toString();
                    // The failed request's URL and the Endpoint URL go through removeAndTrim
                    // before the challenge error is shown. The request comes from the raw HTTP
                    // response, which must therefore be present here.
                    this.view.showChallengeError(errorChallenge, SessionResponses.removeAndTrim(url, endpoint.url()));
                    this.view.navigateHome();
                } else {
                    this.handleResponse(result);
                    completed = false;
                }
            } else {
                this.handleResponse(result);
                this.view.hideProgress();
                completed = false;
            }

            if (completed) {
                this.view.completeLogin();
            }
        } catch (AuthException e) {
        }
    }

    /**
     * Follows onLoginResult's three outcomes. On success it marks the session active, unless
     * awaitingRetry is set, in which case it only clears that flag. For example, an expired
     * onLoginResult followed by a successful onAuthResult leaves setSessionActive untouched and
     * resets awaitingRetry to false.
     */
    @Subscribe
    public void onAuthResult(LoginErrorTable result) {
        boolean completed = true;
        if (result.isSuccessful()) {
            if (!this.awaitingRetry) {
                this.userState.setSessionActive(true);
            } else {
                this.awaitingRetry = false;
            }

            TouchBankingMapper.sendAccountUpdate(result.getResult());
            this.proceedToHome();
        } else if (SessionResponses.isSessionExpired(result)) {
            AuthChallenge challenge;
            if (Integer.parseInt("0") != 0) {
                challenge = null;
            } else {
                this.view.hideProgress();
                challenge = SessionResponses.parseErrorBody(result);
            }

            if (SessionResponses.isValidResponse(challenge)) {
                Endpoint endpoint = ServiceLocator.getInstance(Endpoint.class);
                AuthChallenge errorChallenge = SessionResponses.parseErrorBody(result);

                Request request = null;
                if (Integer.parseInt("0") == 0) {
                    request = result.getRawHttpResponse().request();
                }

                String url = request.url().toString();
                this.view.showChallengeError(errorChallenge, SessionResponses.removeAndTrim(url, endpoint.url()));
                this.view.navigateHome();
            } else {
                this.handleResponse(result);
                completed = false;
            }
        } else {
            this.view.hideProgress();
            this.handleResponse(result);
            completed = false;
        }

        if (completed) {
            this.view.completeLogin();
        }
    }

    @Subscribe
    public void onVisibilityEvent(BooleanHolder event) {
        try {
            if (event.getValue()) {
                this.view.showProgress();
            } else {
                this.view.hideProgress();
            }
        } catch (AuthException e) {
        }

    }

    /**
     * Unlike handleResponse, this path does not look for auth links. The response is stored and
     * shown directly.
     */
    @Subscribe
    public void onPendingEvent(ResponseHolder event) {
        try {
            ApiResponse2 response;
            if (Integer.parseInt("0") != 0) {
                response = null;
            } else {
                this.view.hideProgress();
                response = event.getResponse();
            }

            this.lastResult = response;
            this.view.showErrorResult(this.lastResult.buildResult());
        } catch (AuthException e) {
        }

    }

    /**
     * Every link is scanned with no early exit, so when several rels match, the href of the last
     * one is opened. An empty or missing match calls showError. A failed event becomes lastResult.
     */
    @Subscribe
    public void onFetchResult(LinkListEvent event) {
        this.view.hideProgress();
        if (event.isSuccessful()) {
            Object result = event.getResult();
            String href = null;
            // The result must be a LinkList with a non-null links list, or the for-each cannot
            // iterate it.
            for (Object item : Integer.parseInt("0") != 0 ? null : ((LinkList) result).links) {
                LinkList.Link link;
                int seed;
                if (Integer.parseInt("0") != 0) {
                    link = null;
                    seed = 0 - 8;
                } else {
                    link = (LinkList.Link) item;
                    seed = 21 - 8;
                }

                if (XorStrings.getChars(seed, "").equalsIgnoreCase(link.rel)) {
                    href = link.href;
                }
            }

            if (TextUtils.isEmpty(href)) {
                this.view.showError();
            } else {
                this.view.openDynamicLink(href);
            }
        } else {
            this.lastResult = event;
            this.view.showErrorResult(this.lastResult.buildResult());
        }

    }

    /**
     * On success the links go straight to handleErrorList, with no 403 or error-code check as in
     * extractErrors.
     */
    @Subscribe
    public void onErrorsResult(PasswordLinkEvent<AuthLinkList> result) {
        this.view.hideProgress();
        if (result.isSuccessful()) {
            this.handleErrorList(result.getResult().links);
        } else {
            this.lastResult = result;
            this.view.showErrorResult(this.lastResult.buildResult());
        }

    }

    @Subscribe
    public void onTimeoutEvent(ToggleState event) {
        try {
            this.view.showTimeout();
        } catch (AuthException e) {
        }

    }

    /**
     * After storing the profile, saved accounts lead to account selection, and otherwise a
     * required unlock leads home. When neither holds, no navigation happens. Progress is hidden
     * last on every path.
     */
    @Subscribe
    public void onProfileResult(TermsErrorsHandler event) {
        if (event.isSuccessful()) {
            this.userState.setProfile(Integer.parseInt("0") != 0 ? null : event.getResult());
            if (this.userState.hasSavedAccounts()) {
                this.view.navigateTo(Navigator.NavigationDestination.selectAccount);
            } else if (this.userState.requiresUnlock()) {
                this.view.navigateTo(Navigator.NavigationDestination.home);
            }
        } else {
            this.lastResult = event;
            this.view.showErrorResult(event.buildResult());
        }

        this.view.hideProgress();
    }

    @Subscribe
    public void onListResult(InstantBalanceErrorsResponse<ArrayList<AccountDisplayInfo>> result) {
        this.view.hideProgress();
        if (result.isSuccessful()) {
            List accounts = result.getResult();
            // A null list is replaced with an empty list, so showAccounts never receives null.
            this.view.showAccounts(accounts == null ? Collections.emptyList() : accounts);
        } else {
            this.lastResult = result;
            this.view.showErrorResult(result.buildResult());
        }

    }

    /**
     * Clears the error on each change. The value itself is not used.
     */
    @Override
    public void onUsernameEntered(String value) {
        try {
            this.view.clearUsernameError();
        } catch (AuthException e) {
        }

    }

    @Override
    public void onCredentialsSubmitted(String cleanUsername, String encryptedPassword) {
        boolean hasReference = this.session.hasReference();
        // validatePassword sits on the left of &&, so it runs on every submit. For example, with
        // no reference, an empty username and an empty password, both fields show EMPTY in one
        // pass and login is skipped.
        boolean valid = hasReference || this.validateUsername(cleanUsername);
        if (this.validatePassword(encryptedPassword) && valid) {
            this.view.showProgress();
            // Fingerprint mode follows the remember checkbox, and every other mode sets the flag
            // to true.
            if (this.userState.getLoginMode() == UserSession.LoginMode.FINGERPRINT) {
                this.session.setFlagged(this.view.isRememberChecked());
            } else {
                this.session.setFlagged(true);
            }

            this.login(cleanUsername, encryptedPassword);
        }

    }

    @Override
    public void onUsernameFocusChanged(boolean focus, String value) {
        if (!focus) {
            // Shows the field error when focus leaves. The returned result is not used.
            this.validateUsername(value);
        }

    }

    @Override
    public void unregister() {
        EventBusManager eventBus = ServiceLocator.getInstance(EventBusManager.class);
        if (Integer.parseInt("0") == 0) {
            eventBus.unregister2(this);
        }

        ResponseFilterHandler filterHandler = ServiceLocator.getInstance(ResponseFilterHandler.class);
        if (Integer.parseInt("0") == 0) {
            filterHandler.unregister(this);
        }

        BaseAlertHost alertHost = ServiceLocator.getInstance(BaseAlertHost.class);
        InstantBalanceModule balanceModule = null;
        if (Integer.parseInt("0") == 0) {
            alertHost.unregister(this);
            balanceModule = ServiceLocator.getInstance(InstantBalanceModule.class);
        }

        balanceModule.unregister(this);

        ServiceLocator.getInstance(AppBaseException.class).unregister(this);
    }

    @Override
    public void onPasswordEntered(String value) {
        try {
            this.view.clearPasswordError();
        } catch (AuthException e) {
        }

    }

    @Override
    public void onPasswordFocusChanged(boolean focus, String value) {
        if (!focus) {
            this.validatePassword(value);
        }

    }

    /**
     * The screen closes when lastResult is unauthorized or is one of the four listed types. Any
     * other stored failure brings back the login options instead.
     */
    @Override
    public void handleBack() {
        if (!this.lastResult.isUnauthorized()
                && !(this.lastResult instanceof AbrLoginErrorSpec)
                && !(this.lastResult instanceof TermsErrorsHandler)
                && !(this.lastResult instanceof PasswordLinkEvent)
                && !(this.lastResult instanceof VoidErrorSpec)) {
            this.view.showLoginOptions();
            return;
        }

        this.view.closeScreen();
    }

    @Override
    public boolean validateUsername(String username) {
        try {
            // The username must not be null. Only the emptiness check uses the trimmed value,
            // while the pattern check gets the raw input. For example, "   " yields EMPTY, but
            // "abc " is matched with its trailing space.
            if (TextUtils.isEmpty(username.trim())) {
                this.view.showUsernameError(LoginContract.LoginError.EMPTY);
                return false;
            } else if (!this.inputValidator.matches(username, ValidationRules.USERNAME, false)) {
                this.view.showUsernameError(LoginContract.LoginError.INVALID);
                return false;
            } else {
                this.view.clearUsernameError();
                return true;
            }
        } catch (AuthException e) {
            return false;
        }
    }

    /**
     * A saved reference prefills the username. Otherwise the session is marked pending. Routing,
     * startup, fingerprint mode and the hint and prompt checks then run in a fixed order.
     */
    @Override
    public void onResume() {
        if (this.session.hasReference()) {
            this.view.showSavedUsername(this.session.getReference());
        } else {
            this.session.setPending(true);
        }

        this.routeAfterStart();
        if (Integer.parseInt("0") == 0) {
            this.routeOnLaunch();
        }

        this.view.showStartup();
        if (Integer.parseInt("0") == 0) {
            this.updateMode();
            this.checkLockState();
        }

        this.checkPrompt();
        this.checkDeviceState();
    }

    @Override
    public boolean validatePassword(String password) {
        try {
            // Same rules as validateUsername: password must be non-null, the blank check trims,
            // and the pattern check sees the untrimmed value.
            if (TextUtils.isEmpty(password.trim())) {
                this.view.showPasswordError(LoginContract.LoginError.EMPTY);
                return false;
            } else if (!this.inputValidator.matches(password, ValidationRules.PASSWORD, false)) {
                this.view.showPasswordError(LoginContract.LoginError.INVALID);
                return false;
            } else {
                this.view.clearPasswordError();
                return true;
            }
        } catch (AuthException e) {
            return false;
        }
    }

    @Override
    public void onFingerprintRequested() {
        String promptState;
        String key = null;
        if (Integer.parseInt("0") != 0) {
            promptState = null;
        } else {
            promptState = this.userState.getPromptState();
            key = "";
        }

        // Recovery opens only when the prompt state matches and a saved reference exists. Every
        // other case shows the fingerprint fallback.
        if (R$1.toString(key, 98).equalsIgnoreCase(promptState) && this.session.hasReference()) {
            this.openRecovery();
            return;
        }

        this.view.showFingerprintFallback();
    }

    /**
     * Logs out, resets the session, stops heartbeat pinging and drops the enrollment record before
     * clearing the form. checkLockState and checkPrompt run last so they see the reset session
     * state.
     */
    @Override
    public void resetState() {
        SessionState state = null;
        if (Integer.parseInt("0") == 0) {
            this.flowController.logout();
            state = this.session;
        }

        state.reset(false);

        if (Integer.parseInt("0") == 0) {
            ServiceLocator.getInstance(HeartbeatScheduler.class).stopPinging();
        }

        if (Integer.parseInt("0") == 0) {
            this.userState.setEnrollmentRecord((EnrollmentRecord) null);
        }

        this.view.showLoginOptions();

        if (Integer.parseInt("0") == 0) {
            this.view.clearPasswordError();
        }

        this.view.showEmptyFields();
        this.view.clearUsernameError();

        this.checkLockState();
        this.checkPrompt();
    }

    @Override
    public void requestLogin() {
        String lockState;
        int seed;
        if (Integer.parseInt("0") != 0) {
            lockState = null;
            seed = 0 + 25;
        } else {
            lockState = this.userState.getLockState();
            seed = -52 + 25;
        }

        // A matching lock state starts the forgot-password request with the session id. Any other
        // state, including null, shows an error.
        if (XorStrings.getChars(seed, "").equalsIgnoreCase(lockState)) {
            AccountRepository repository = null;
            if (Integer.parseInt("0") == 0) {
                this.view.showProgress();
                repository = this.loginRequest;
            }
            repository.requestForgotPassword(this.session.getSessionId());
            return;
        }

        this.view.showError();
    }

    @Override
    public void selectDefaultAccount() {
        String message;
        String key;
        if (Integer.parseInt("0") != 0) {
            message = null;
            key = null;
        } else {
            message = this.session.getMessage();
            key = "";
        }

        // When the message matches, the prompts links are searched for the first whose relation
        // equals the getChars value, and its href is requested as an alert. If no link matches,
        // the method returns without showing anything. Each link's relation must be non-null,
        // since equals is called on it.
        if (R$1.toString(key, 2).equalsIgnoreCase(message)) {
            for (Object item : this.session.getPromptsLink()) {
                Link link;
                String relation;
                if (Integer.parseInt("0") != 0) {
                    link = null;
                    relation = null;
                } else {
                    link = (Link) item;
                    relation = link.getRelation();
                }

                if (relation.equals(XorStrings.getChars(4, ""))) {
                    AlertRequestApi alertApi = null;
                    if (Integer.parseInt("0") == 0) {
                        this.view.showProgress();
                        alertApi = this.accountSelector;
                    }
                    alertApi.requestAlert(link.getHref());
                    return;
                }
            }
        } else {
            this.view.showError();
        }

    }

    /**
     * Shows progress and requests instant balances. No result is handled in this method.
     */
    @Override
    public void openRecovery() {
        try {
            InstantBalanceService balanceService;
            if (Integer.parseInt("0") != 0) {
                balanceService = null;
            } else {
                this.view.showProgress();
                balanceService = ServiceLocator.getInstance(InstantBalanceService.class);
            }

            balanceService.getInstantBalances();
        } catch (AuthException e) {
        }

    }

    @Override
    public void onDataError() {
        try {
            this.view.showDataError();
        } catch (AuthException e) {
        }

    }

    @Override
    public void verifyFingerprint() {
        try {
            // The prompt appears only when fingerprint is not killed, a saved reference exists,
            // and fingerprint is registered. In every other case nothing is shown, unlike
            // startFingerprintLogin, which gives feedback on each branch.
            if (!FingerprintApi.isFingerprintKilled() && this.session.hasReference() && FingerprintApi.isRegistered()) {
                this.view.showFingerprintPrompt(this.session.getReference());
            }
        } catch (AuthException e) {
        }

    }

    /**
     * Checks the kill switch before registration. Unlike verifyFingerprint, it does not require a
     * saved reference before showing the prompt.
     */
    @Override
    public void startFingerprintLogin() {
        if (FingerprintApi.isFingerprintKilled()) {
            this.view.showError();
        } else if (FingerprintApi.isRegistered()) {
            this.view.showFingerprintPrompt(this.session.getReference());
        } else {
            this.view.showFingerprintSetup();
        }
    }

    /**
     * Returns the saved reference, or null if reading it throws AuthException.
     */
    @Override
    public String getUsername() {
        try {
            return this.session.getReference();
        } catch (AuthException e) {
            return null;
        }
    }
}
