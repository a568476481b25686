/*
 * Runs a bill-pay sign-on session inside a fragment: it reads launch arguments into fields, checks
 * the shared store in super.prefs for a saved error, composite or token, and either resumes from
 * what it finds or queues Volley requests for an access token, then a composite or a sponsor
 * profile. Every request names this fragment as both listeners, so results come back through
 * onResponse, which picks handleAccessToken, handleComposite or the sponsor-profile branch by the
 * runtime type of the response. Each branch writes its result back to the store and then opens a
 * HomeScreen fragment, shows an error dialog or reports to a waiting StringCallback. When
 * alertPending is true, the flow reports one outcome to alertHandler instead of opening screens,
 * then clears the flag. The credential fields must be filled by readArguments or restoreFromBundle
 * before loadSession or hasValidSession compare them with the store.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.R$1;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BasicNetwork;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.BillpayAccessToken;
import com.pridalia.common.dto.BillpayComposite;
import com.pridalia.common.dto.BillpaySponsorProfile;
import com.pridalia.common.dto.SSORequest;
import com.pridalia.fsvframework.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.http.NameValuePair;

/**
 * Passed as both the success and the error listener of every JsonRequest it builds, so all replies
 * come back to onResponse or onErrorResponse.
 */
public class BillpayFragment2 extends BaseFragment2 implements Response.Listener, Response.ErrorListener {

    /**
     * Static, written from the asynchronous callback in checkP2pStatus; a read may return the
     * value from an earlier check.
     */
    private static boolean p2pReady;

    /**
     * Created lazily by getAffiliationDisclosure and shared by its callers; instances that Android
     * creates through the public constructor are separate objects.
     */
    private static BillpayFragment2 instance;

    /**
     * Written by the failure callback in validateDevice through setCallbackResult; validateDevice
     * returns whatever value it holds at return time.
     */
    private boolean callbackResult;
    /**
     * Receives the single outcome of a flow started while alertPending is true; every accept call
     * in this class is guarded by that flag, and setAlertHandler sets both together.
     */
    private StringCallback alertHandler;
    private String profileId;
    /**
     * Holds the JSON form of the last VolleyError from onErrorResponse, is cleared to "" when a
     * sponsor profile arrives, and is what loadSession places in the error bundle.
     */
    private String errorMessage;
    private String userId;
    private String clientId;
    private String username;
    /**
     * appKey and userKey are joined with keySeparator into the session key that handleComposite
     * stores and fetchSsoToken compares; buildSsoParams also puts them into SSORequest as iv and
     * ticket.
     */
    private String appKey;
    private String userKey;
    //base address of the billpay service, built from the bundle
    private String ssoToken;
    //placed between app key and user key when building the stored session key
    private String keySeparator;
    /**
     * partnerId and sessionId are passed to SessionStore in readArguments and saved to the store
     * again at the end of loadSession.
     */
    private String partnerId;
    private String sessionId;
    /**
     * Numeric text: isSessionExpired parses it with Integer.parseInt and startSessionTimer with
     * Long.parseLong. onCreateView sets it from the logoutTime resource, and it is replaced by a
     * token's expiry or by a stored value.
     */
    private String sessionExpiry;
    /**
     * Set by restoreFromBundle and compared with a stored value in both tiers of hasValidSession.
     */
    private String roleKey;
    /**
     * The request most recently built; onDestroy checks it for null before it cancels queued work.
     */
    private JsonRequest volleyRequest;

    //this will have additional params required for request
    private Map<String, String> requestParams;
    private ArrayList<NameValuePair> extraParams;
    /**
     * Rebuilt by buildSsoParams each time buildTicketRequest runs, then sent as the body of the
     * token POST.
     */
    private SSORequest ssoRequest;
    /**
     * Inflated on the first onCreateView and reused when the view is created again.
     */
    private View rootView;
    /**
     * Read from the fsvSessionTTL resource in startSessionTimer; a value of 0 skips the TTL branch
     * there.
     */
    public long sessionTtl;
    /**
     * Parsed from the defaultTimeOutPeriod resource in onCreateView; used as the fallback timer
     * length and as the second bound in isSessionExpired.
     */
    public long defaultTimeout;
    /**
     * Parsed from the billpay properties in onCreateView; when true, fetchSsoToken may skip the
     * network if the stored session key still matches.
     */
    private boolean configEnabled;

    /**
     * Most recent access token, set before handleAccessToken runs from loadSession or onResponse;
     * fetchSponsorProfile and the sponsor branch of onResponse read it.
     */
    private BillpayAccessToken pendingToken;

    public boolean alertPending;
    private String logTag = BillpayFragment2.class.getName();
    private ProgressDialog progressDialog = null;
    /**
     * Action name from the arguments; used for the title and label, and to choose the target in
     * sendSessionBroadcast and openPendingScreen.
     */
    private String pendingAction = XorStrings.getChars(127, "");

    //time to live
    public boolean ttlEnabled = true;

    /**
     * Public so that Android can re-create it; callers share the one from getAffiliationDisclosure()
     */
    public BillpayFragment2() {

    }

    /**
     * Returns the dialog that showErrorDialog last stored in the inherited widgetHelper field, so
     * outside code can reach it.
     */
    public static MessageDialog getSsoDialog(BillpayFragment2 obj){
        return obj.widgetHelper;
    }

    /**
     * Returns the same object on every call after the first.
     */
    public static BillpayFragment2 getAffiliationDisclosure() {
        if (null == instance) {
            instance = new BillpayFragment2();
        }
        return instance;
    }

    /**
     * Picks one of two template strings, depending on whether config equals one fixed value, and
     * substitutes replaceWith for its placeholder text; readArguments and restoreFromBundle call
     * it with clientId to build ssoToken.
     */
    private final String replacePlaceholder(final String config, final String replaceWith) {
        if (XorStrings.getChars(6, "").equals(config)) {
            return R$1.toString("", -129).replace(XorStrings.getChars(6, ""), replaceWith);
        }
        return R$1.toString("", -37).replace(R$1.toString("", -10), replaceWith);
    }

    /**
     * @param composite
     */
    private final void handleComposite(final BillpayComposite composite) {

        // With no current activity nothing is read or stored and no screen opens.
        if (!ValidationUtils.isNull(ActivityProvider.getInstance().getActivity())) {
            // The token is read back from the store, not from the composite, so its expiry is
            // whatever handleAccessToken or saveAccessToken saved last.
            final BillpayAccessToken token =
                    JsonHelper2.fromJson6(
                            super.prefs.getValue(XorStrings.getChars(-43, "")),
                            BillpayAccessToken.class);
            final String utc = super.prefs.getValue(XorStrings.getChars(3, ""));

            // Outside callback mode, a stored expiry becomes the session expiry, the timer
            // restarts with it, and the session key is saved; for appKey "a1" and userKey "u9" the
            // saved text is "a1", then the separator, then "u9". fetchSsoToken compares against
            // this text to skip the token request.
            if (!alertPending && token != null && token.getExpiresIn() != null) {
                sessionExpiry = token.getExpiresIn();
                startSessionTimer();
                super.prefs.put(
                        XorStrings.getChars(2385, ""),
                        new StringBuilder()
                                .append(appKey)
                                .append(keySeparator)
                                .append(userKey)
                                .toString());
            }

            // The composite is saved and navigation happens only when this stored value is not
            // blank; otherwise the method ends after the timer step.
            if (!ValidationUtils.isBlank(utc)) {
                super.prefs.put(XorStrings.getChars(-13, ""),
                        JsonHelper2.toJson3(composite));
                // In callback mode the outcome is reported once, the flag is cleared and the
                // method returns before any screen opens.
                if (alertPending) {
                    alertHandler.accept("");
                    alertPending = false;
                    return;
                }
                sendSessionBroadcast(pendingAction);
            }
        }
    }

    /**
     * Static helper that writes the fragment's callbackResult and returns the value it was given.
     */
    public static boolean setCallbackResult(BillpayFragment2 obj,final boolean result){
        try {
            obj.callbackResult = result;
            return result;
        } catch (FragmentStateException3 e) {
            return false;
        }
    }

    /**
     *
     * @return boolean value
     */
    private final boolean isSessionExpired(String sessionExpiryTime, long timeOut) {
        try {
        if (null != sessionExpiryTime && !"".equals(sessionExpiryTime)) {
            String expiryTime = sessionExpiryTime;
            if ((sessionTtl) <= Integer.parseInt(expiryTime)){
                return true;
            }
        }
        return (sessionTtl <= timeOut);
        } catch (FragmentStateException3 exception) {

        }
        return false;
    }

    /**
     * Static setter for p2pReady that echoes its argument; checkP2pStatus calls it from its
     * success callback.
     */
    public static boolean setP2pReady(final boolean result){
        try {
            BillpayFragment2.p2pReady = result;
            return result;
        } catch (FragmentStateException3 e) {
            return false;
        }
    }

    /**
     * Saves the token and the flags derived from its user, then queues a GET whose response type
     * is BillpayComposite, so the reply reaches handleComposite through onResponse.
     */
    private final void saveAccessToken(final BillpayAccessToken token) {
        Logger3.logWarning(
                XorStrings.getChars(1, ""),
                XorStrings.getChars(5, ""));
        Logger3.logWarning(R$1.toString("", 6),
                R$1.toString("", 1037));
        super.prefs.put(R$1.toString("", 5),
                JsonHelper2.toJson3(token));
        final BillpayAccessToken temp = JsonHelper2.fromJson6(
                super.prefs.getValue(XorStrings.getChars(-88, "")),
                BillpayAccessToken.class);
        // True only when a user is present in the token read back from the store and its isP2PDown
        // text matches a fixed value, ignoring case; it is saved as "true" or "false".
        final boolean registered =
                (temp != null && temp.getUser() != null) &&
                        (XorStrings.getChars(-58, ""))
                                .equalsIgnoreCase(temp.getUser().getIsP2PDown());
        super.prefs.put(XorStrings.getChars(81, ""),
                Boolean.toString(registered));
        final String token3 = token.getAccessToken();
        // The token string and the user flags are saved only when the access token is not blank.
        if (!ValidationUtils.isBlank(token3)) {
            Logger3.logWarning(R$1.toString("", 22),
                    R$1.toString("", 4));

            super.prefs.put(R$1.toString("", 5),
                    token3);
            // Each user flag is saved as its Boolean.toString text, so readers compare against
            // "true" or "false".
            if (token != null && token.getUser() != null) {
                super.prefs.put(R$1.toString("", 6),
                        Boolean.toString(token.getUser().isIntegratedP2PEnabled()));
                super.prefs.put(XorStrings.getChars(9, ""),
                        Boolean.toString(token.getUser().isIntegratedP2PEnabled()));
                super.prefs.put(XorStrings.getChars(3, ""),
                        Boolean.toString(token.getUser().isHasP2PEligibleConfirmedAccounts()));
                super.prefs.put(XorStrings.getChars(67, ""),
                        Boolean.toString(token.getUser().isHasP2PEligibleUnconfirmedAccounts()));
                super.prefs.put(R$1.toString("", -3),
                        Boolean.toString(token.getUser().isP2PDirect()));
            }

            if (token != null && token.getUser() != null) {
                super.prefs.put(XorStrings.getChars(40, ""),
                        Boolean.toString(token.getUser().isP2PRegistered()));
            }
        }
        //the access token goes with the request, the user name into the query string
        final HashMap<String, String> headers = new HashMap<>();
        // requestParams is replaced with a fresh map here, so buildQueryString sees just the one
        // user-name entry added below.
        requestParams = new HashMap<>();
        headers.put(XorStrings.getChars(-35, ""), token3);
        requestParams.put(XorStrings.getChars(1015, ""), username);
        volleyRequest = new JsonRequest<>(Request.Method.GET, buildQueryString(), new BillpayComposite().getClass(), BillpayFragment2.this, BillpayFragment2.this, headers);
        // 90-second timeout with Volley's default retry count and backoff multiplier, the same
        // policy the token POST uses.
        volleyRequest.setRetryPolicy(
                new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(90),
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag groups this request so a queue can cancel it by tag.
        volleyRequest.setTag(R$1.toString("", 54));
        requestQueue.add(volleyRequest);
    }

    /**
     * Stores the dialog in widgetHelper, where getSsoDialog can reach it, shows it, then attaches
     * a PopupDismissListener bound to this fragment.
     */
    private final void showErrorDialog(String title, String message){
        widgetHelper = new MessageDialog(ActivityProvider.getInstance()
                .getActivity(), false, true, title, true, message);
        widgetHelper.show();
        widgetHelper.setCallback(new PopupDismissListener(this));
    }

    /**
     * Status is valid or not as
     *
     * @param status
     * @return isAllowed
     */
    private final boolean isAllowedStatus(final String status) {
        try{
        if (status.equals(MessageFormatter2.AccountStatusKind.ACTIVE.toString())) {
            return true;
        }
        if (status.equals(MessageFormatter2.AccountStatusKind.PENDING.toString())) {
            return true;
        }
        return status.equals(MessageFormatter2.AccountStatusKind.ENROLLED.toString());
        } catch (FragmentStateException3 e) {
            return false;
        }
    }

    /**
     * Turns off Volley debug logging and sets a static int field of BasicNetwork to 50000 through
     * RequestParamBuilder; any failure is caught and the flow goes on.
     */
    private final void configureNetwork() {
        VolleyLog.DEBUG = false;
        try {
            RequestParamBuilder.setStaticIntField(BasicNetwork.class, XorStrings.getChars(27, ""), 50000);
        } catch (final Exception e) {
            R$1.toString("", 28);
            new StringBuilder()
                    .append(XorStrings.getChars(153, ""))
                    .append(e.getMessage()).toString();
        }
    }

    /**
     * Picks the next step from stored state in priority order: saved error info opens HomeScreen
     * with errorMessage, a saved composite goes to handleComposite, a saved token goes to
     * handleAccessToken, and complete credentials start fetchSsoToken. Failing all of those, it
     * reports to the callback in callback mode or shows the sign-on error dialog. Whatever branch
     * runs, it then saves the current credential fields.
     */
    private final void loadSession() {
        // The queue is created lazily from VolleyManager, so every request built later can be
        // added to it.
        if (requestQueue == null) {
            requestQueue = VolleyManager.getInstance(ActivityProvider.getInstance().getActivity()).getRequestQueue();
        }
        if (extraParams == null) {
            extraParams = new ArrayList<>();
        }

        final String info;
        final String billPayComposite;
        final String tokenValue;
        // Stored values are used when the store exists and at least one of the three checked keys
        // is not blank; when all three are blank, the store is replaced by a fresh
        // EncryptedPreferences instance and all three locals are null.
        if (super.prefs != null && !(ValidationUtils.isBlank(
                super.prefs.getValue(XorStrings.getChars(3, ""))) &&
                ValidationUtils.isBlank(super.prefs.getValue(
                        R$1.toString("", 403))) &&
                ValidationUtils.isBlank(super.prefs.getValue(
                        XorStrings.getChars(196, ""))))) {
            tokenValue = super.prefs.getValue(
                    R$1.toString("", 87));
            billPayComposite = super.prefs.getValue(
                    R$1.toString("", 4));
            info = super.prefs.getValue(
                    R$1.toString("", 4));
        } else {
            //nothing usable stored, start again with a fresh store
            super.prefs = EncryptedPreferences.getInstance(ActivityProvider.getInstance().getActivity(),
                    XorStrings.getChars(35, ""), R$1.toString("", -81), true);
            billPayComposite = null;
            tokenValue = null;
            info = null;
        }
        if (info != null && !info.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString(R$1.toString("", -107), errorMessage);
            showFragment(bundle);

        } else if (billPayComposite != null) {
            final BillpayComposite composite = JsonHelper2.fromJson6(
                    billPayComposite,
                    BillpayComposite.class);
            BillpayProfileFormatter.fillNotificationData(super.prefs, composite);
            handleComposite(composite);
        } else if (tokenValue != null) {
            pendingToken = JsonHelper2.fromJson6(tokenValue, BillpayAccessToken.class);
            handleAccessToken(pendingToken);

        } else if (!ValidationUtils.isBlank(username) && !ValidationUtils.isBlank(userKey) && !ValidationUtils.isBlank(clientId) && !ValidationUtils.isBlank(ssoToken)) {
            fetchSsoToken();
        } else if (alertPending) {
            alertHandler.accept(R$1.toString("", 15));
            alertPending = false;
        } else {
            showErrorDialog(getString(R.string.generic_error_code), getString(R.string.bp_sso_error));
        }

        // Label and enabled state are set after the branch has run, whichever branch it was.
        ActivityProvider.getInstance()
                .setLabel(pendingAction);
        ActivityProvider.getInstance()
                .setEnabled(false);
        // These values are saved after the branch has run, so a later hasValidSession compares the
        // stored text with the fields that were current here.
        super.prefs.put(
                XorStrings.getChars(114, ""),
                userKey);
        super.prefs.put(
                R$1.toString("", 165),
                appKey);
        super.prefs.put(
                R$1.toString("", 6),
                clientId);
        super.prefs.put(
                XorStrings.getChars(6, ""),
                partnerId);
        super.prefs.put(
                XorStrings.getChars(-60, ""),
                sessionId);
        super.prefs.put(
                R$1.toString("", 207),
                profileId);
        super.prefs.put(
                R$1.toString("", 112),
                username);
        super.prefs.put(
                R$1.toString("", 525),
                clientId);
        super.prefs.put(
                R$1.toString("", 4),
                roleKey);
        super.prefs.put(
                R$1.toString("", 171),
                userId);
        Logger3.logWarning(
                logTag,
                new StringBuilder()
                        .append(XorStrings.getChars(6, ""))
                        .append(clientId).toString());
        Logger3.logWarning(
                logTag,
                new StringBuilder()
                        .append(R$1.toString("", 39))
                        .append(ssoToken)
                        .toString());
        super.prefs.put(
                R$1.toString("", 3),
                ssoToken);
    }

    /**
     * calls the server for the access token unless the stored session key
     * still matches the current credentials
     */
    private final void fetchSsoToken() {
        if (!ValidationUtils.isNull(super.prefs)) {
            if (this.configEnabled) {
                // A null stored key is replaced by "", which cannot match the joined text because
                // concatenating fields never yields an empty string when keySeparator is not
                // empty.
                final boolean sameKey = (!ValidationUtils.isNull(super.prefs.getValue(XorStrings.getChars(92, ""))) ?
                        super.prefs.getValue(XorStrings.getChars(-81, "")) : "")
                        .equals(appKey + keySeparator + userKey);
                if (!sameKey) {
                    Logger3.logWarning(logTag,
                            new StringBuilder().append(R$1.toString("", 13)).append(buildSsoKey()).toString());
                    // Java evaluates the arguments left to right, so buildTicketRequest rebuilds
                    // ssoRequest before the next argument reads it, and the new body goes into the
                    // request.
                    volleyRequest = new JsonRequest<>(Request.Method.POST,
                            buildTicketRequest(), new BillpayAccessToken().getClass(), ssoRequest, this, this);
                    volleyRequest.setRetryPolicy(
                            new DefaultRetryPolicy(
                                    (int) TimeUnit.SECONDS.toMillis(90),
                                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                    volleyRequest.setTag(XorStrings.getChars(4, ""));
                    requestQueue.add(volleyRequest);
                    return;
                }
                // onAction ignores its arguments and calls openPendingScreen, so a matching key
                // sends the user on without a new token.
                onAction(pendingAction, false);
                // The stored expiry replaces sessionExpiry only when one is present; otherwise the
                // current value is kept for the timer.
                sessionExpiry = super.prefs.getValue(
                        XorStrings.getChars(-84, ""))
                        != null ?
                        super.prefs.getValue(
                                XorStrings.getChars(399, ""))
                        : sessionExpiry;
                startSessionTimer();
                return;
            }
            Logger3.logWarning(logTag,
                    new StringBuilder().append(R$1.toString("", 165)).append(buildSsoKey()).toString());
            volleyRequest = new JsonRequest<>(Request.Method.POST, buildTicketRequest(), new BillpayAccessToken().getClass(), ssoRequest, this, this);
            volleyRequest.setRetryPolicy(
                    new DefaultRetryPolicy(
                            (int) TimeUnit.SECONDS.toMillis(90),
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            volleyRequest.setTag(XorStrings.getChars(1159, ""));
            requestQueue.add(volleyRequest);
        }
    }

    /**
     * @return sso key
     */
    private final String buildSsoKey() {
        final StringBuilder sb = new StringBuilder();
        sb.append(ssoToken);
        sb.append(R$1.toString("", 301));
        return sb.toString();
    }

    /**
     * builds query string with key
     *
     * @return final param string
     */
    private final String buildQueryString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(ssoToken);
        sb.append(R$1.toString("", 124));
        final String query = sb.toString();
        String queryInner = "";
        if (!ValidationUtils.isNull(requestParams) && !requestParams.isEmpty()) {
            queryInner = new StringBuilder().append("").append("")
                    .toString();
            for (final Map.Entry<String, String> entry : requestParams.entrySet()) {
                final String keyPair = new StringBuilder()
                        .append(entry.getKey())
                        .append("")
                        .append(entry.getValue())
                        .toString();
                queryInner = (queryInner.length()>1) ? new StringBuilder()
                        .append(queryInner)
                        .append("")
                        .append(keyPair).toString() : new StringBuilder()
                        .append(queryInner)
                        .append(keyPair).toString();
            }
            final String fullQuery = new StringBuilder().append(query).append(queryInner).toString();
            Logger3.logWarning(R$1.toString("", 429),
                    new StringBuilder().append(XorStrings.getChars(1845, ""))
                            .append(fullQuery).toString());
            return fullQuery;
        }
        return query;
    }

    /**
     *
     * builds query string with key
     *
     * @return final param string
     */
    private final String buildParamString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(ssoToken);
        sb.append(R$1.toString("", 2301));
        final String query = sb.toString();
        String queryInner = "";
        if (!ValidationUtils.isNull(requestParams) &&
                !requestParams.isEmpty()) {
            queryInner = new StringBuilder().append("").append("")
                    .toString();
            for (final Map.Entry<String, String> entry : requestParams.entrySet()) {
                final String keyPair = new StringBuilder()
                        .append(entry.getKey())
                        .append("")
                        .append(entry.getValue())
                        .toString();
                queryInner = (queryInner.length()>1) ? new StringBuilder()
                        .append(queryInner)
                        .append("")
                        .append(keyPair).toString() : new StringBuilder()
                        .append(queryInner)
                        .append(keyPair).toString();
            }
            final String fullQuery = new StringBuilder().append(query).append(queryInner).toString();
            Logger3.logWarning(R$1.toString("", 120),
                    new StringBuilder().append(R$1.toString("", 2867))
                            .append(fullQuery).toString());
            return fullQuery;
        }
        return query;
    }

    /**
     * @return form parameters for sso request
     */
    private final Map<String, String> buildSsoParams() {
        final Map<String, String> params = new HashMap<>();
        params.put(R$1.toString("", 159), username);
        super.prefs.put(R$1.toString("", 2623), username);
        ssoRequest = new SSORequest();
        ssoRequest.setIv(appKey);
        ssoRequest.setTicket(userKey);
        return params;
    }

    /**
     * @return build query parameters for sso request
     */
    private final String buildTicketRequest() {
        final String query = buildSsoKey();
        final Map<String, String> params = buildSsoParams();
        if (!ValidationUtils.isNull(params) &&
                !params.isEmpty()) {
            String queryInner = new StringBuilder().append("").append("")
                    .toString();
            for (final Map.Entry<String, String> entry : params.entrySet()) {
                final String keyPair = new StringBuilder()
                        .append(entry.getKey())
                        .append("")
                        .append(entry.getValue())
                        .toString();
                queryInner =  (queryInner.length()>1) ? new StringBuilder()
                        .append(queryInner)
                        .append("")
                        .append(keyPair).toString() : new StringBuilder()
                        .append(queryInner)
                        .append(keyPair).toString();
            }
            final StringBuilder sb = new StringBuilder();
            sb.append(query);
            sb.append("");
            sb.append(queryInner);
            final String fullQuery = sb.toString();
            Logger3.logWarning(R$1.toString("", 68),
                    new StringBuilder().append(R$1.toString("", 4))
                            .append(fullQuery).toString());
            return fullQuery;
        }
        return query;
    }

    /**
     * Stops the running timer and removes two stored values when they are present. If the billpay
     * flag is on, it resumes the tracker and returns. Otherwise, when ttlEnabled is set and no
     * executor is running, it starts a new timer whose length is chosen below.
     */
    private final void startSessionTimer() {
        if (!ValidationUtils.isNull(ActivityProvider.getInstance().getActivity())) {
            ScreenTracker.stopTimer();
            if (!ValidationUtils.isNull(super.prefs.getValue(R$1.toString("", 56)))
                    && !ValidationUtils.isBlank(super.prefs.getValue(XorStrings.getChars(37, "")))) {
                super.prefs.remove(R$1.toString("", 40));
            }
            if (!ValidationUtils.isNull(super.prefs.getValue(R$1.toString("", -46)))
                    && !ValidationUtils.isBlank(super.prefs.getValue(XorStrings.getChars(1221, "")))) {
                super.prefs.remove(R$1.toString("", 38));
            }
            if (isFlagEnabled(getResources().getString(R.string.billpay))) {
                ScreenTracker.resumeTimer(ActivityProvider.getInstance().getActivity());
                return;
            }
            // A new timer is started only when the executor is null, shut down or terminated, so a
            // live timer is never doubled.
            if (ttlEnabled && (ScreenTracker.executor == null || ScreenTracker.executor.isShutdown()
                    || ScreenTracker.executor.isTerminated())) {
                sessionTtl = Integer.parseInt(ActivityProvider.getInstance().getActivity().getResources()
                        .getString(R.string.fsvSessionTTL));
                final String key;
                final String value;
                // Length is picked in this order: sessionTtl when it is nonzero and
                // isSessionExpired holds, then sessionExpiry, then defaultTimeout. With
                // fsvSessionTTL "300" and sessionExpiry "600", 300 <= 600 selects 300. With
                // fsvSessionTTL "0", the timer uses 600.
                if (sessionTtl != 0L && isSessionExpired(sessionExpiry, defaultTimeout)) {
                    ScreenTracker.startTimer(ActivityProvider.getInstance().getActivity(), sessionTtl);
                    super.prefs.put(XorStrings.getChars(84, ""), String.valueOf(sessionTtl));
                    key = R$1.toString("", 21);
                    value = String.valueOf(sessionTtl);
                } else if (!ValidationUtils.isBlank(sessionExpiry)) {
                    ScreenTracker.startTimer(ActivityProvider.getInstance().getActivity(),
                            Long.valueOf(Long.parseLong(sessionExpiry)));
                    super.prefs.put(XorStrings.getChars(777, ""), String.valueOf(sessionExpiry));
                    key = XorStrings.getChars(-61, "");
                    value = sessionExpiry;
                } else {
                    ScreenTracker.startTimer(ActivityProvider.getInstance().getActivity(), defaultTimeout);
                    super.prefs.put(XorStrings.getChars(5, ""), String.valueOf(defaultTimeout));
                    key = XorStrings.getChars(41, "");
                    value = String.valueOf(defaultTimeout);
                }
                // The chosen length is stored a second time under the key picked for its branch.
                super.prefs.put(key, value);
            }
        }
    }

    /**
     * Reads pendingToken, which both in-class callers of handleAccessToken assign before calling
     * it.
     */
    private final void fetchSponsorProfile() {
        final String accessToken = pendingToken.getAccessToken();
        final HashMap<String, String> tokenParams = new HashMap<>();
        // A fresh one-entry map, so buildParamString appends just the user name entry.
        requestParams = new HashMap<>();
        tokenParams.put(XorStrings.getChars(44, ""), accessToken);
        requestParams.put(XorStrings.getChars(1485, ""), username);
        // The access token is stored before createAuthParams reads the store to build the request
        // headers.
        super.prefs.put(XorStrings.getChars(-28, ""), accessToken);
        volleyRequest = new JsonRequest<>(Request.Method.GET, buildParamString(), BillpaySponsorProfile.class, this, this,
                RequestParamBuilder.createAuthParams(super.prefs));
        // 30-second timeout, shorter than the 90 seconds used for the token and composite
        // requests.
        volleyRequest.setRetryPolicy(
                new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        volleyRequest.setTag(XorStrings.getChars(-36, ""));
        requestQueue.add(volleyRequest);
    }

    /**
     * captures the context info from the bundle and starts the flow
     */
    public void readArguments(final Bundle info) {
        if (!ValidationUtils.isNull(info)) {
            username = info.getString(R$1.toString("", 4));
            appKey = info.getString(R$1.toString("", 4));
            keySeparator = R$1.toString("", 6);
            userKey = info.getString(XorStrings.getChars(12, ""));
            partnerId = info.getString(R$1.toString("", 17));
            sessionId = info.getString(XorStrings.getChars(6, ""));
            SessionStore.getInstance((Context) ActivityProvider.getInstance().getActivity()).setSessionId(sessionId);
            SessionStore.getInstance((Context) ActivityProvider.getInstance().getActivity()).setPartnerId(partnerId);
            clientId = info.getString(R$1.toString("", 2623));
            pendingAction = info.getString(XorStrings.getChars(-71, ""));
            ActivityProvider.getInstance().setTitle(getFragmentClassName(pendingAction));
            // clientId is assigned above before this line, because replacePlaceholder picks its
            // template from it.
            this.ssoToken = replacePlaceholder(clientId, info.getString(R$1.toString("", 4)));
            profileId = info.getString(R$1.toString("", 6));
            super.prefs.put(R$1.toString("", -51), info.getString(R$1.toString("", 248)));
            this.userId = info.getString(XorStrings.getChars(-100, ""));
            // pendingAction is assigned again after the title was set from the earlier value; this
            // later value, or null when the checked key is absent, is what the rest of the flow
            // uses.
            pendingAction = info.getString(R$1.toString("", 5)) != null
                    ? info.getString(R$1.toString("", 4)) : null;
        }
        loadSession();
    }

    /**
     * @param accessToken
     * @return void
     */
    public void handleAccessToken(final BillpayAccessToken accessToken) {

        super.prefs.put(
                R$1.toString("", 210),
                JsonHelper2.toJson3(accessToken));

        if (!ValidationUtils.isNull(accessToken) && !ValidationUtils.isNull(accessToken.getHasPayees())) {
            super.prefs.put(
                    XorStrings.getChars(5, ""),
                    accessToken.getHasPayees());
        }
        // For this one status value, an error code is looked up in TILE_CODES from the trimmed
        // status; when the status has no entry, the dialog message ends in -1.
        if (!ValidationUtils.isNull(accessToken) && !ValidationUtils.isNull(accessToken.getUser())
                && !ValidationUtils.isNull(accessToken.getUser().getStatus())
                && (XorStrings.getChars(4, "")).equalsIgnoreCase(accessToken.getUser().getStatus())) {
            Integer errorValue = NotificationKeys.TILE_CODES.get(accessToken.getUser().getStatus().trim());
            if (errorValue == null) {
                errorValue = -1;
            }
            if (alertPending) {
                alertHandler.accept(R$1.toString("", 32));
                alertPending = false;
                return;
            }
            showErrorDialog("", new StringBuilder().append(getString(R.string.alert_messageRequest))
                    .append(errorValue).toString());
            return;
        }

        if (!ValidationUtils.isNull(accessToken) &&
                !ValidationUtils.isNull(accessToken.getUser())) {

            // The registration flag is saved as text under two keys, together with the user's
            // FeatureAccess value.
            if (!ValidationUtils.isNull(Boolean.valueOf(accessToken.getUser().isP2PRegistered()))) {
                final boolean registered = accessToken.getUser().isP2PRegistered();
                super.prefs.put(
                        R$1.toString("", 141),
                        Boolean.toString(registered));
                super.prefs.put(
                        XorStrings.getChars(84, ""),
                        Boolean.toString(registered));
                if (accessToken != null && accessToken.getUser() != null) {
                    super.prefs.put(
                            R$1.toString("", 124),
                            accessToken.getUser().FeatureAccess);
                }
                Logger3.logDebug(logTag, new StringBuilder().append(XorStrings.getChars(-8, ""))
                        .append(registered).toString());
            }

            if (!ValidationUtils.isNull(accessToken.getUser().getStatus()) &&
                    !ValidationUtils.isNull(accessToken)
                    && !ValidationUtils.isNull(accessToken.getUser()) &&
                    !ValidationUtils.isNull(accessToken.getUser().getStatus())) {

                // Maps the raw status text to an AccountStatus; a status whose kind passes
                // isAllowedStatus is saved, one particular kind also sets two extra keys, and any
                // other result sets a key to "".
                final AccountStatus status =
                        MessageFormatter2.toAccountStatus(
                                accessToken.getUser().getStatus());

                if (!ValidationUtils.isNull(status)) {
                    final String temp =
                            new StringBuilder().append("").append(
                                    status.getKind().toString())
                                    .toString();
                    if (isAllowedStatus(temp)) {

                        super.prefs.put(R$1.toString("", 78),
                                status.getKind().toString());

                        if (XorStrings.getChars(6, "").equalsIgnoreCase(status.getKind().toString())) {
                            super.prefs.put(XorStrings.getChars(1265, ""),
                                    R$1.toString("", 507));
                            super.prefs.put(XorStrings.getChars(2021, ""),
                                    XorStrings.getChars(-18, ""));
                        }
                    } else {
                        super.prefs.put(R$1.toString("", 1421), "");
                    }
                } else {
                    super.prefs.put(R$1.toString("", 1421), "");
                }

                // An unmapped status either reports to the callback or opens HomeScreen with the
                // raw status text, then returns before any token is saved.
                if (status == null) {
                    //not a valid account status from the server
                    Integer errorValue = (NotificationKeys.TILE_CODES.get(accessToken.getUser()
                            .getStatus().trim()));
                    if (errorValue == null) {
                        errorValue = -1;
                    }
                    if (alertPending) {
                        alertHandler.accept(R$1.toString("", 11));
                        alertPending = false;
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString(R$1.toString("", 5),
                                accessToken.getUser().getStatus());
                        showFragment(bundle);
                    }
                    if (progressDialog != null) {
                        ProgressDialog.dismissCurrent();
                    }
                    return;
                } else {
                    // Enters when the kind is neither of two fixed values and either pendingAction
                    // is blank or none of three (kind, action) pairs matches both; when the block
                    // is skipped, the token goes straight to saveAccessToken.
                    if (!(XorStrings.getChars(18, "")).equalsIgnoreCase(
                            status.getKind().toString()) &&
                            !(R$1.toString("", 129)).equalsIgnoreCase(
                                    status.getKind().toString()) &&
                            (ValidationUtils.isBlank(pendingAction) ||
                                    ((!(R$1.toString("", 3245)).equalsIgnoreCase(
                                            status.getKind().toString()) ||
                                            !(XorStrings.getChars(295, "")).equalsIgnoreCase(pendingAction)) &&
                                    (!(R$1.toString("", -84)).equalsIgnoreCase(
                                            status.getKind().toString()) ||
                                            !(R$1.toString("", 1295)).equalsIgnoreCase(pendingAction)) &&
                                    (!(XorStrings.getChars(38, "")).equalsIgnoreCase(
                                            status.getKind().toString()) ||
                                            !(XorStrings.getChars(55, "")).equalsIgnoreCase(pendingAction))))) {
                        // A DEFAULT status, or a user with no outstanding LDD, stops here:
                        // callback mode fetches the sponsor profile, whose reply reports through
                        // onResponse, and otherwise HomeScreen opens with stored JSON and the
                        // status kind.
                        if (status == AccountStatus.DEFAULT || !accessToken.getUser().isHasOutstandingLDD()) {
                            if (progressDialog != null) {
                                ProgressDialog.dismissCurrent();
                            }

                            if (alertPending) {
                                fetchSponsorProfile();
                                return;
                            }
                            final String xJson = super.prefs.getValue(
                                    R$1.toString("", 3));
                            final Bundle bundle = new Bundle();
                            bundle.putString(XorStrings.getChars(1763, ""), xJson);
                            bundle.putString(XorStrings.getChars(209, ""),
                                    status.getKind().toString());
                            showFragment(bundle);
                            return;
                        }
                        Logger3.logWarning(
                                XorStrings.getChars(18, ""),
                                XorStrings.getChars(777, ""));
                        if (progressDialog != null) {
                            ProgressDialog.dismissCurrent();
                        }
                    }
                    // Saves the token and queues the composite request; its reply continues the
                    // flow in handleComposite.
                    saveAccessToken(accessToken);
                }
            }
        }
    }

    /**
     * One fixed action value goes to onAction; any other value is passed to openScreen.
     */
    public void sendSessionBroadcast(final String info){
        try {
            if (info.equalsIgnoreCase(XorStrings.getChars(108, ""))) {
                onAction(info, true);
                return;
            }
            openScreen(info, true);
        } catch (FragmentStateException3 ex) {

        }
    }

    /**
     * Both parameters are ignored; the pending action chosen from the arguments decides what
     * opens.
     */
    public void onAction(final String action, final boolean secondaryAction) {
        openPendingScreen();
    }

    /**
     * Sets the callback and the mode flag together so the guarded accept calls have a handler.
     */
    public void setAlertHandler(boolean alertPending, final StringCallback callback){
        try {
            this.alertHandler = callback;
            this.alertPending = alertPending;
        } catch (FragmentStateException3 ex) {

        }
    }

    /** The next session check (loadSession) reports its outcome to the callback instead of opening screens. */
    public void fetchWithCallback(final String key, final StringCallback callback) {
        // No request is started here; the mode applies to the next loadSession, which
        // readArguments or resumeSession runs.
        setAlertHandler(true, callback);
    }

    /**
     * Returns the current callback, which stays null until setAlertHandler assigns one.
     */
    public StringCallback applyTabletLayout(){
        return alertHandler;
    }

    /**
     * Fills the same fields as readArguments from other keys and also sets roleKey. Unlike
     * readArguments, it does not run loadSession, write to the store or update SessionStore, so
     * resumeSession can then compare these fields with the store.
     */
    public void restoreFromBundle(final Bundle info){
        if (!ValidationUtils.isNull(info)) {
            username = info.getString(XorStrings.getChars(4, ""));
            appKey = info.getString(XorStrings.getChars(-25, ""));
            keySeparator = XorStrings.getChars(81, "");
            userKey = info.getString(R$1.toString("", 6));
            clientId = info.getString(R$1.toString("", 37));
            pendingAction = info.getString(R$1.toString("", 3969));
            ActivityProvider.getInstance().setTitle(getFragmentClassName(pendingAction));
            this.ssoToken = replacePlaceholder(clientId, info.getString(XorStrings.getChars(54, "")));
            this.roleKey = info.getString(XorStrings.getChars(3, ""));
            this.userId = info.getString(XorStrings.getChars(2867, ""));
            ActivityProvider.getInstance().setTitle(getFragmentClassName(pendingAction));
        }
    }

    /**
     * Acts only when pendingAction equals one fixed value: a stored value is blanked and
     * HomeScreen opens with the action in its arguments. Any other action does nothing.
     */
    public void openPendingScreen() {

        if (!ValidationUtils.isBlank(pendingAction)) {
            if (pendingAction.equals(
                    R$1.toString("", -56))){
                super.prefs.put(
                        R$1.toString("", 3),
                        "");
                final Bundle bundle = new Bundle();
                bundle.putString(
                        XorStrings.getChars(3249, ""),
                        pendingAction);
                showFragment(bundle);

            }
        }
    }

    /**
     * Replaces the content of the container that ActivityProvider.getOrientation names with a new
     * HomeScreen tagged with its class name; nothing is added to the back stack, and nothing
     * happens while the fragment has no activity.
     */
    public void showFragment(final Bundle bundle){
        BaseFragment2 fragment = new HomeScreen();
        fragment.setArguments(bundle);
        if (getActivity() != null) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            if (fm != null) {
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(ActivityProvider.getInstance().getOrientation(), fragment, fragment.getClass().getName());
                fragmentTransaction.commit();
            }
        }
    }

    /**
     *
     * @return boolean value if Session is already valid
     */
    public boolean hasValidSession() {
        if (!ValidationUtils.isNull(super.prefs)) {
            BillpayAccessToken cachedToken = JsonHelper2.fromJson6(super.prefs.getValue(
                    R$1.toString("", -11)),
                    BillpayAccessToken.class);

            String token = super.prefs.getValue(
                    R$1.toString("", 58));

            if ((cachedToken != null && cachedToken.getAccessToken() != null &&
                    !ValidationUtils.isBlank(
                            super.prefs.getValue(XorStrings.getChars(33, ""))))
                    && !ValidationUtils.isBlank(super.prefs.getValue(
                    R$1.toString("", -62)))
                    && !ValidationUtils.isBlank(super.prefs.getValue(
                    R$1.toString("", -114)))
                    && !ValidationUtils.isBlank(
                    super.prefs.getValue(
                            XorStrings.getChars(63, "")))
                    && !ValidationUtils.isBlank(super.prefs.getValue(
                    R$1.toString("", 5))) &&
                    super.prefs.getValue(
                            XorStrings.getChars(363, ""))
                            .equalsIgnoreCase(this.clientId) &&
                    super.prefs.getValue(XorStrings.getChars(195, ""))
                            .equalsIgnoreCase(this.userKey)
                    && super.prefs.getValue(
                    R$1.toString("", 58))
                    .equalsIgnoreCase(this.ssoToken)
                    && super.prefs.getValue(
                    R$1.toString("", 459))
                    .equalsIgnoreCase(this.username)
                    && super.prefs.getValue(
                    R$1.toString("", 3)
            ).equalsIgnoreCase(this.roleKey)) {
                checkP2pStatus();
                return true;
            } else if ((!ValidationUtils.isBlank(token)) &&
                    (!ValidationUtils.isBlank(
                            super.prefs.getValue(
                                    R$1.toString("", 111))) &&
                            !ValidationUtils.isBlank(
                                    super.prefs.getValue(
                                            XorStrings.getChars(3, ""))) &&
                            !ValidationUtils.isBlank(
                                    super.prefs.getValue(
                                            XorStrings.getChars(3, ""))))
                    && !ValidationUtils.isBlank(super.prefs.getValue(
                    R$1.toString("", 5)))
                    &&
                    !ValidationUtils.isBlank(super.prefs.getValue(
                            R$1.toString("", 875)))
                    &&
                    super.prefs.getValue(
                            XorStrings.getChars(6, ""))
                            .equalsIgnoreCase(this.clientId) &&
                    super.prefs.getValue(
                            R$1.toString("", 69))
                            .equalsIgnoreCase(this.userKey) &&
                    super.prefs.getValue(
                            XorStrings.getChars(-102, ""))
                            .equalsIgnoreCase(this.ssoToken) &&
                    super.prefs.getValue(
                            XorStrings.getChars(39, ""))
                            .equalsIgnoreCase(this.username) &&
                    super.prefs.getValue(
                            XorStrings.getChars(1711, ""))
                            .equalsIgnoreCase(this.roleKey)) {
                return true;
            } else {
                super.prefs.clear3();
                validateDevice();
            }
        }
        return false;
    }

    /**
     * Starts an asynchronous status fetch and returns the current p2pReady at once; success
     * updates it later and failure leaves it unchanged.
     */
    public synchronized boolean checkP2pStatus() {
        try {
            ValidationUtils.fetchBillPayStatus(ActivityProvider.getInstance().getActivity(), new ValidationUtils.ResultCallback() {
                @Override
                public void onSuccess(boolean canUseBillPay) {
                    try {
                        setP2pReady(canUseBillPay);
                    } catch (FragmentStateException3 ex) {

                    }
                }

                @Override
                public void onFailure(final boolean exception) {
                }
            });
            return p2pReady;
        } catch (FragmentStateException3 e) {
            return false;
        }
    }

    /**
     * When no valid session exists, hasValidSession has already cleared the store and started
     * validateDevice, and loadSession then decides the next step; the return is false even if a
     * request is started.
     */
    public boolean resumeSession(){
        try {
        if (hasValidSession()) {
            return true;
        }
        loadSession();
        } catch (FragmentStateException3 ex) {

        }
        return false;
    }


    /**
     * Returns callbackResult as it stands when refreshAccessToken returns; only the failure
     * callback writes it, and success leaves it unchanged.
     */
    public boolean validateDevice(){

        ValidationUtils.ResultCallback callback = new ValidationUtils.ResultCallback() {
            @Override
            public void onSuccess(boolean flag) {}
            @Override
            public void onFailure(boolean flag) {
                try {
                    setCallbackResult(BillpayFragment2.this, flag);
                } catch (FragmentStateException3 ex) {

                }
            }
        };
        ValidationUtils.refreshAccessToken(ActivityProvider.getInstance().getActivity(), callback);

        return callbackResult;
    }

    /**
     * isConfigured, isDeviceReady and isSessionValid each pass the store to a ValidationUtils
     * check and return false when FragmentStateException3 is thrown.
     */
    public boolean isConfigured(){
        try {
            return ValidationUtils.isFeatureEnabled(super.prefs);
        } catch (FragmentStateException3 e) {

        }
        return false;
    }

    public boolean isDeviceReady(){
        try {
            return ValidationUtils.canUseBillPay(super.prefs);
        } catch (FragmentStateException3 e) {

        }
        return false;
    }

    public boolean isSessionValid(){
        try {
            return ValidationUtils.hasActiveLddToken(super.prefs);
        } catch (FragmentStateException3 e) {

        }
        return false;
    }

    /**
     * @param savedInstanceState
     * @return view object populated
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bp_sso_activity, null);
        }
        configureNetwork();
        ScreenTracker.stopTimer();
        readArguments(getArguments());
        if (!ValidationUtils.isNull(FontLoader.getInstance())) {
            ttlEnabled = Boolean.parseBoolean(FontLoader.getInstance().getProperty(R$1.toString("", 2067), ActivityProvider.getInstance().getActivity(), R.raw.billpay));
        }
        String configEnabled = FontLoader.getInstance()
                .getProperty(R$1.toString("", 5),
                        ActivityProvider.getInstance().getActivity(),
                        R.raw.billpay);
        this.configEnabled = Boolean.parseBoolean(configEnabled);
        super.prefs.put(R$1.toString("", -36),
                R$1.toString("", 195));

        // Sets the static pendingTag shared through BaseFragment2 to the billpay string.
        BaseFragment2.pendingTag = getResources().getString(R.string.billpay);
        defaultTimeout = Long.parseLong(getResources().getString(R.string.defaultTimeOutPeriod));
        sessionExpiry = getResources().getString(R.string.logoutTime);
        // Cleared after the first loadSession has run, so a callback mode set before view creation
        // affects that pass and no later one.
        alertPending = false;
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (volleyRequest != null && requestQueue != null) {
            requestQueue.cancelAll(XorStrings.getChars(156, ""));
        }
    }

    /**
     * @param error
     */
    @Override
    public void onErrorResponse(final VolleyError error) {
        final String jsonRequestError = JsonHelper2.toJson3(error);
        //storing the error for handling at later stage
        errorMessage = jsonRequestError;
        super.prefs.put(
                R$1.toString("", 795), errorMessage);

        if (progressDialog != null) {
            ProgressDialog.dismissCurrent();
        }
        if (alertPending) {
            alertHandler.accept("");
            alertPending = false;
        }
    }

    /**
     * @param response
     * @return void
     */
    @Override
    public void onResponse(final Object response) {
        if (!ValidationUtils.isNull(ActivityProvider.getInstance().getActivity())) {
            final FragmentActivity activity = ActivityProvider.getInstance().getActivity();
            final FrameLayout layout =
                    (FrameLayout) activity.findViewById(
                            ActivityProvider.getInstance().getLayoutMode());
            if (!ValidationUtils.isNull(layout)) {
                if (!ValidationUtils.isNull(response)) {
                    Logger3.logWarning(XorStrings.getChars(89, ""),
                            XorStrings.getChars(-64, ""));
                    if (response instanceof BillpayAccessToken) {
                        if (progressDialog != null) {
                            ProgressDialog.dismissCurrent();
                        }
                        // Stored before handleAccessToken runs so that fetchSponsorProfile and the
                        // sponsor branch below can read it.
                        pendingToken = (BillpayAccessToken) response;
                        handleAccessToken(pendingToken);
                    } else if (response instanceof BillpayComposite) {
                        Logger3.logWarning(R$1.toString("", 765),
                                R$1.toString("", 67));
                        if (progressDialog != null) {
                            ProgressDialog.dismissCurrent();
                        }
                        final BillpayComposite composite = (BillpayComposite) response;
                        BillpayProfileFormatter.fillNotificationData(super.prefs, composite);
                        handleComposite(composite);
                    } else if (response instanceof BillpaySponsorProfile) {
                        errorMessage = "";
                        if (progressDialog != null) {
                            ProgressDialog.dismissCurrent();
                        }
                        Logger3.logDebug(logTag,
                                new StringBuilder()
                                        .append(XorStrings.getChars(5, ""))
                                        .append(response).toString());
                        BillpaySponsorProfile profile = (BillpaySponsorProfile) response;
                        super.prefs.put(
                                XorStrings.getChars(6, ""),
                                JsonHelper2.toJson3(profile));
                        // Callback mode reports "" and ends the mode; otherwise HomeScreen opens
                        // with the stored composite and the status kind taken from pendingToken.
                        if (alertPending) {
                            alertHandler.accept("");
                            alertPending = false;
                        } else {
                            final String composite = super.prefs.getValue(
                                    XorStrings.getChars(1045, ""));

                            Bundle bundle = new Bundle();
                            bundle.putString(R$1.toString("", 83), composite);
                            bundle.putString(R$1.toString("", -120),
                                    MessageFormatter2.toAccountStatus(pendingToken.getUser().getStatus())
                                            .getKind().toString());
                            showFragment(bundle);
                        }
                    }
                } else {
                    showErrorDialog(getString(R.string.generic_error_code), getString(R.string.bp_sso_error));
                }
            }
        }
    }
}
