package com.pridalia.touchbanking;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.R$1;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.AllToDos;
import com.pridalia.common.dto.BillpayAccessToken;
import com.pridalia.common.dto.BillpayComposite;
import com.pridalia.common.dto.BillpayLDDEnrollmentDetail;
import com.pridalia.common.dto.BillpayUser;
import com.pridalia.common.dto.PoPP2PRequest;
import com.pridalia.common.dto.PopP2PSession;
import com.pridalia.common.dto.ToDoItem;
import com.pridalia.fsvframework.R;
import com.pridalia.popmoney.fragment.SSOFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HomeScreen extends BaseFragment2 implements Response.Listener, Response.ErrorListener, LandingAdapter.OnItemClickListener {
    /**
     * Static, so it is shared by every HomeScreen instance. requestPopSession sets it just before
     * queuing the POST, and resetClickLock clears it 600 ms later. A call made while it is set
     * only logs a warning.
     */
    public static boolean tapLocked;
    private RecyclerView gridIcons;
    /**
     * Holds whichever request was queued last, either the to-do GET from requestToDos or the
     * session POST from requestPopSession. onStop only cancels by tag when this is non-null.
     */
    private JsonRequest todoRequest;
    private String[]landingPageTitles;
    private LandingAdapter adapter;
    private PopP2PSession p2pSession;
    /**
     * SystemClock.uptimeMillis() of the previous requestPopSession call. It starts at 0, so the
     * first call's difference equals the current uptime.
     */
    private long lastClickTime;
    private View rootView;
    /**
     * Read once in onCreateView. When true, onResponse keeps only to-do items of one type and
     * disables paying on them. onItemClick then broadcasts for to-do and history tiles and ignores
     * all other tiles.
     */
    private boolean filterTodos;
    private PridaliaCustomTextview testRegionText;
    private PridaliaCustomTextview errorText;
    private ProgressDialog progressDialog = null;
    private Handler handler = new Handler();
    /**
     * Starts empty so that setupList can pass a count of 0 before any to-dos arrive. onResponse
     * later either appends to this list (filtered) or replaces it with the response's list.
     */
    private List <ToDoItem> toDoItems = new ArrayList<>();
    /**
     * Opens the same EnrollmentNotificationFragment as the bp_activate_pop tile. applyTabletLayout
     * posts it with a 3000 ms delay on handler, and stopRunnable removes it again.
     */
    private Runnable landingRunnable = new Runnable() {
        @Override
        public void run() {
            replaceFragment(new EnrollmentNotificationFragment(), ActivityProvider.getInstance().getLayoutMode(), true);
        }
    };

    /**
     * Dispatches on the item's getPageSize() value, comparing it with tile resource ids; ids that
     * match no branch do nothing beyond the broadcast. A null item returns at once. Both
     * onItemClick and the position replay in initFromArguments call this.
     */
    private final void handleItemClick(final int position) {

        SessionConfig item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        // Sent for every item with a positive value, before any branch below runs. Receivers
        // therefore get the broadcast even when the branch then shows a dialog instead of
        // navigating.
        if (item.getPageSize() > 0) {
            Intent intent = new Intent();
            intent.setAction(XorStrings.getChars(-92, ""));
            intent.putExtra(R$1.toString("", 78), R$1.toString("", 3));
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        }

        if (item.getPageSize() == R.id.bp_to_do) {
            openScreen(XorStrings.getChars(76, ""), true);
        } else if (item.getPageSize() == R.id.bp_transfer) {

            // Boolean.parseBoolean gives false for null and for any text other than "true" (any
            // case). A missing preference therefore counts as no entitlement, and the user gets a
            // dialog instead of the screen.
            boolean addTransferEntitlement = Boolean.parseBoolean(prefs.getValue(XorStrings.getChars(3, "")));
            if (!addTransferEntitlement) {
                widgetHelper = new MessageDialog(getActivity(), false,
                        true, getString(R.string.SmallBiz_Noentitlement_Title),
                        getString(R.string.SmallBiz_Noentitlement_Msg));
                widgetHelper.show();
                return;
            }
            openScreen(XorStrings.getChars(-84, ""), true);

        } else if (item.getPageSize() == R.id.bp_check_deposits) {
            openScreen(XorStrings.getChars(70, ""), true);
        } else if (item.getPageSize() == R.id.bp_history) {
            openScreen(XorStrings.getChars(118, ""), true);
        } else if (item.getPageSize() == R.id.bp_add_contacts) {
            openScreen(XorStrings.getChars(-58, ""), true);
        } else if (item.getPageSize() == R.id.bp_zelle) {

            // isZelleAvailable shows its own dialog whenever it needs one, so a false result needs
            // no further handling here.
            if (isZelleAvailable()) {
                openZelleFlow();
            }
        } else if (item.getPageSize() == R.id.bp_pop) {

            // isPopAvailable shows any needed dialog itself. Only a true result starts the
            // debounced session POST.
            if (isPopAvailable()) {
                requestPopSession();
            }
        } else if (item.getPageSize() == R.id.bp_activate_pop) {

            replaceFragment(new EnrollmentNotificationFragment(), ActivityProvider.getInstance().getLayoutMode(), true);
        } else if (item.getPageSize() == R.id.bp_new_user_link) {

            // The composite is deserialized from a stored JSON preference, and its LDD list drives
            // which disclosure fragment is shown.
            BillpayComposite composite = JsonHelper2.fromJson6(prefs.getValue(R$1.toString("", 45 * 3)), BillpayComposite.class);
            showDisclosures(composite);
        }
    }

    /**
     * Binds the three views, sets the test-region banner, and picks the title array according to
     * ValidationUtils.canUseBillPay(prefs).
     */
    private final void bindViews(View view) {
        testRegionText = (PridaliaCustomTextview) view.findViewById(R.id.testRegionText);
        gridIcons = (RecyclerView) view.findViewById(R.id.gridIcons);
        errorText = (PridaliaCustomTextview) view.findViewById(R.id.txtViewError);
        // The banner shows only when prefs exists, one stored value is non-blank, and two other
        // stored values each differ, case-insensitively, from a given string. In every other case
        // it is GONE.
        if (!ValidationUtils.isNull(prefs) && !ValidationUtils.isBlank(prefs.getValue(R$1.toString("", 130)))
                && !R$1.toString("", 32).equalsIgnoreCase(prefs.getValue(XorStrings.getChars(108, "")))
                && !XorStrings.getChars(8, "").equalsIgnoreCase(prefs.getValue(R$1.toString("", 1419)))) {
            testRegionText.setVisibility(View.VISIBLE);
            testRegionText.setText(new StringBuilder()
                            .append(getResources().getString(R.string.tr_webTestRegion))
                    .append(" ")
                    .append(prefs.getValue(XorStrings.getChars(133, "")).toString())
                    .append(" ")
                    .append(XorStrings.getChars(1325, ""))
                            .toString()
            );
        } else {
            testRegionText.setVisibility(View.GONE);
        }
        // The title array depends on whether bill pay is usable, so the two resource arrays must
        // stay in step with the tiles each case builds.
        landingPageTitles = ValidationUtils.canUseBillPay(prefs) ? getResources().getStringArray(R.array.landing_page_title): getResources().getStringArray(R.array.landing_page_title_bp_disable);
    }

    /**
     * Dismisses any showing progress dialog, then picks one message by HTTP status. 401 means
     * session expired and 400 means not registered. Any other status, or no error or response at
     * all, goes through VolleyErrorMapper. Only 500 reaches the system-unavailable branch; for
     * example, a 503 response takes the mapper branch.
     */
    private final void showErrorDialog(VolleyError error) {
        if (!(error instanceof TimeoutError) && !(error instanceof NoConnectionError) && !(error instanceof AuthFailureError)
                && !(error instanceof ServerError) && !(error instanceof NetworkError)) {
            boolean isParseError = error instanceof ParseError;
        }

        if (!ValidationUtils.isNull(progressDialog) && ProgressDialog.isProgressShowing()) {
            ProgressDialog.dismissProgress();
        }

        if (!ValidationUtils.isNull(error) && !ValidationUtils.isNull(error.networkResponse)
                && error.networkResponse.statusCode == 401) {
            widgetHelper = new MessageDialog(getActivity(), false, true,
                    getResources().getString(R.string.alert_titleSessionExpired),
                    getResources().getString(R.string.alert_msgSessionExpired));
        } else if (!ValidationUtils.isNull(error) && !ValidationUtils.isNull(error.networkResponse)
                && error.networkResponse.statusCode == 400) {
            widgetHelper = new MessageDialog(getActivity(), false, true,
                    getResources().getString(R.string.poperrTitleNotRegistered),
                    getResources().getString(R.string.poperrMsgNotRegistered));
        } else if (ValidationUtils.isNull(error) || ValidationUtils.isNull(error.networkResponse)
                || error.networkResponse.statusCode != 500) {
            com.pridalia.common.dto.Error errorDto = VolleyErrorMapper.mapVolleyError(error, getActivity());
            widgetHelper = new MessageDialog(getActivity(), false, true, errorDto.getCode(), errorDto.getMessage());
        } else {
            // When the first flag is true and the second false, the zelle_service_down message is
            // shown. The early return keeps the generic unavailable dialog below from replacing
            // it.
            if (Boolean.parseBoolean(prefs.getValue(R$1.toString("", 118)))
                    && !Boolean.parseBoolean(prefs.getValue(R$1.toString("", -56)))) {
                widgetHelper = new MessageDialog(getActivity(), false, true,
                        getString(R.string.alert_titleSystemUnavailable),
                        getString(R.string.zelle_service_down));
                widgetHelper.show();
                return;
            }
            widgetHelper = new MessageDialog(getActivity(), false, true,
                    getString(R.string.alert_titleSystemUnavailable),
                    getString(R.string.alert_messageContactUnreacheable));
        }
        widgetHelper.show();
    }

    /**
     * Walks the LDDs in list order and skips entries with a blank disclosure type. The first entry
     * whose type matches a branch opens that branch's fragment, and the return after each branch
     * means at most one fragment is opened. If no entry matches, nothing happens.
     */
    private final void showDisclosures(BillpayComposite composite) {

        for (BillpayLDDEnrollmentDetail detail : composite.getLDDs()) {
            if (ValidationUtils.isBlank(detail.getDisclosureType())) {
                continue;
            }

            if (R$1.toString("", 5).equalsIgnoreCase(detail.getDisclosureType())) {
                HomeFragment2 fragment = new HomeFragment2();
                HashMap<String, Object> arguments = new HashMap<>();
                if (!ValidationUtils.isNull(detail)) {
                    arguments.put(R$1.toString("", 1023), detail);

                }
                // toBundle turns the map into the fragment's arguments, with the detail under the
                // key that the target fragment reads.
                fragment.setArguments(toBundle(arguments));
                // When replaceFragment throws IllegalStateException, the same fragment is shown
                // through replaceFragmentNow, so the tap still navigates.
                try {
                    replaceFragment(fragment, ActivityProvider.getInstance().getLayoutMode(), true);
                }catch (IllegalStateException ise){
                    replaceFragmentNow(fragment, ActivityProvider.getInstance().getLayoutMode(), true);
                }
                return;
            }

            if (R$1.toString("", 5).equalsIgnoreCase(detail.getDisclosureType())) {
                TermsOfServiceFragment fragment = new TermsOfServiceFragment();
                HashMap<String, Object> arguments = new HashMap<>();
                if (!ValidationUtils.isNull(detail)) {
                    arguments.put(R$1.toString("", 35), detail);
                }
                fragment.setArguments(toBundle(arguments));
                try {
                    replaceFragment(fragment, ActivityProvider.getInstance().getLayoutMode(), true);
                }catch (IllegalStateException ise){
                    replaceFragmentNow(fragment, ActivityProvider.getInstance().getLayoutMode(), true);
                }
                return;
            }

            if (R$1.toString("", 86).equalsIgnoreCase(detail.getDisclosureType())) {
                PrivacyPolicyFragment2 fragment = new PrivacyPolicyFragment2();
                HashMap<String, Object> arguments = new HashMap<>();
                if (!ValidationUtils.isNull(detail)) {
                    arguments.put(XorStrings.getChars(152, ""), detail);
                }
                fragment.setArguments(toBundle(arguments));
                try {
                    replaceFragment(fragment, ActivityProvider.getInstance().getLayoutMode(), true);
                }catch (IllegalStateException ise){
                    replaceFragmentNow(fragment, ActivityProvider.getInstance().getLayoutMode(), true);
                }
                return;
            }

            // This type opens the agreement only when the sponsor profile also reports card
            // payment capability. Otherwise the loop moves on to the next detail.
            if (R$1.toString("", -49).equalsIgnoreCase(detail.getDisclosureType())
                    && composite.getSponsorProfile().getCardPaymentCapable()) {

                AgreementFragment fragment = new AgreementFragment();
                HashMap<String, Object> arguments = new HashMap<>();
                if (!ValidationUtils.isNull(detail)) {
                    arguments.put(R$1.toString("", 529), detail);
                }

                Bundle bundle = toBundle(arguments);
                fragment.setArguments(bundle);
                // Unlike the other branches, this call has no replaceFragmentNow fallback, so an
                // IllegalStateException here propagates to the caller.
                replaceFragment(fragment, ActivityProvider.getInstance().getLayoutMode(), true);
                return;
            }

        }

    }

    /**
     * Static entry point used by the terms dialog's click listener to rebuild the landing list on
     * the given instance.
     */
    public static void recheckSession(HomeScreen fragment) {

        fragment.checkSession();
    }

    /**
     * Maps the status code of a session response to an action. One value opens the sign-on flow
     * through getAffiliationDisclosure and returns without a dialog. Three other values each
     * choose a specific dialog, and every other value gets the generic error dialog.
     */
    private final void sendSessionBroadcast(String key) {try {

        if (key.equals(XorStrings.getChars(1053, ""))) {

            getAffiliationDisclosure();
            return;
        } else if (key.equals(R$1.toString("", 58))) {
            widgetHelper = new MessageDialog(getActivity(), false,
                    true, getString(R.string.bp_subscriber_pop_unavailable_title),
                    MessageFormatter2.format(getActivity(), getString(R.string.popDownMsgForpoptile)));
        } else if (key.equals(XorStrings.getChars(122, ""))) {
            widgetHelper = new MessageDialog(getActivity(), false,
                    true, getString(R.string.continuepopsuspendForpoptitle),
                    MessageFormatter2.format(getActivity(), getString(R.string.continuepopsuspendMsgForpoptile)));
        } else if (key.equals(R$1.toString("", 13))) {
            widgetHelper = new MessageDialog(getActivity(), false,
                    true, getString(R.string.poperrTitleNotRegistered),
                    getString(R.string.poperrMsgNotRegistered));
        } else {

            widgetHelper = new MessageDialog(getActivity(), false,
                    true, getString(R.string.poperrTitleForpoptile),
                    getString(R.string.poperrMsgForpoptile));
        }
        widgetHelper.show();

    }catch (BillerUnavailableException ex){}

    }

    private final void setupList (ArrayList<SessionConfig> values){

        gridIcons.setLayoutManager(new LinearLayoutManager(ActivityProvider.getInstance().getActivity()));
        adapter =new LandingAdapter(ActivityProvider.getInstance().getActivity(), values, toDoItems.size());
        adapter.setOnItemClickListener(this);
        gridIcons.setNestedScrollingEnabled(true);
        gridIcons.setAdapter(adapter);

        // Keeps touches for the list inside the list when it sits in a scrolling parent.
        gridIcons.setOnTouchListener(new View.OnTouchListener() {
            // Setting on Touch Listener for handling the touch inside ScrollView
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // On ACTION_DOWN the parent is told not to intercept, so vertical drags
                        // scroll the list rather than the parent.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        // ACTION_UP hands interception back to the parent for the next gesture;
                        // all other actions leave the current setting as it is.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;

                    default:
                        break;
                }


                // The event is passed to the list's own onTouchEvent and true is returned, so the
                // list still scrolls and taps even though this listener consumes the event.
                v.onTouchEvent(event);
                return true;
            }
        });

    }

    /**
     * Chooses where the tile list comes from by checking argument keys in a fixed order. The first
     * key holds an error as JSON, the second and third give fixed item sets, and otherwise the
     * stored composite decides. Afterwards it may replay a stored tile position once, then clear a
     * stored flag.
     */
    private final void initFromArguments() {

        if(getArguments().getString(XorStrings.getChars(-6, "")) != null && getArguments().getString(R$1.toString("", 4)) != ""){
            // The error is rebuilt from JSON in the arguments and passed to buildActionItems, so
            // the tiles can reflect the failure.
            VolleyError error =
                    JsonHelper2.fromJson6 (getArguments().getString(R$1.toString("", -18)), VolleyError.class);

            ArrayList<SessionConfig> actions =  ValidationUtils.buildActionItems(error, XorStrings.getChars(33, ""), getActivity(),prefs);
            setupList(actions);
        }else if(getArguments().getString(XorStrings.getChars(6, "")) != null && getArguments().getString(R$1.toString("", 817)) != ""){
            ArrayList<SessionConfig> actions =  ValidationUtils.buildActionItems(null,R$1.toString("", 3), getActivity(),prefs);
            setupList(actions);
        }else if(getArguments().getString(R$1.toString("", 297)) != null){
            ArrayList<SessionConfig> actions =  ValidationUtils.buildActionItems(null,XorStrings.getChars(3, ""), getActivity(),prefs);
            setupList(actions);
        }else {
            // When the composite has no LDDs (null or empty), the order is terms dialog, then
            // preference reset, then the to-do fetch. Otherwise action items are built straight
            // from prefs.
            BillpayComposite compositeResponse = JsonHelper2.fromJson6 (prefs.getValue(R$1.toString("", 11)), BillpayComposite.class);

            if (ValidationUtils.isNull(compositeResponse.getLDDs()) || ValidationUtils.isEmptyList(compositeResponse.getLDDs())) {
                //show disclosure dialog
                showTermsDialog();
                resetPreferences();
                requestToDos();
            }else{


                ArrayList<SessionConfig> actions = ValidationUtils.buildActionItems(null,
                        XorStrings.getChars(5, ""), getActivity(), prefs);
                setupList(actions);
            }

        }

        if(!ValidationUtils.isNull(prefs) && !ValidationUtils.isBlank(prefs.getValue(XorStrings.getChars(196, "")))){
            if (XorStrings.getChars(-80, "").equalsIgnoreCase(prefs.getValue(R$1.toString("", -24)))
                    && !ValidationUtils.isBlank(prefs.getValue(XorStrings.getChars(3, "")))) {
                // Replays a tile tap from a stored position string. Integer.parseInt throws
                // NumberFormatException on non-numeric text. The key is removed afterwards, so the
                // replay runs at most once per view creation, and the return skips the cleanup
                // below.
                handleItemClick(Integer.parseInt
                        (prefs.getValue(R$1.toString("", -3))));

                prefs.remove(R$1.toString("", 715));
                return;
            }
        }
        if (ValidationUtils.isNull(prefs)) {
            return;
        }

        if(XorStrings.getChars(1363, "").equalsIgnoreCase(prefs.getValue(XorStrings.getChars(6, "")))
                && !ValidationUtils.isBlank(prefs.getValue(XorStrings.getChars(507, "")))){

            // Removes the stored value only when one preference equals a given string and another
            // is non-blank.
            prefs.remove(XorStrings.getChars(22, ""));
        }
    }

    /**
     * Clears a fixed set of stored keys before requestToDos runs in initFromArguments.
     */
    private final void resetPreferences() {

        prefs.remove(XorStrings.getChars(96, ""));
        prefs.remove(R$1.toString("", 69));
        prefs.remove(XorStrings.getChars(6, ""));
        prefs.remove(R$1.toString("", 64));
        prefs.remove(R$1.toString("", 51));
        prefs.remove(R$1.toString("", 2989));
        prefs.remove(XorStrings.getChars(-62, ""));
        prefs.remove(R$1.toString("", 1037));
        prefs.remove(XorStrings.getChars(102, ""));
        prefs.remove(R$1.toString("", 94));
        prefs.remove(XorStrings.getChars(6, ""));
        prefs.remove(R$1.toString("", 975));
        prefs.remove(R$1.toString("", 1161));
    }

    /**
     * When isTermsRequired() and the stored flag are both true, a non-cancelable dialog is shown;
     * its button rebuilds the list through recheckSession. Otherwise the list is built at once.
     * Either way the tiles come from buildLandingItems.
     */
    private final void showTermsDialog() {

        boolean tcpaOn = Boolean.parseBoolean(prefs.getValue(R$1.toString("", 82)));
        if (isTermsRequired() && tcpaOn) {
            FragmentActivity activity = ActivityProvider.getInstance().getActivity();
            DialogHelper.showDialog(activity, String.valueOf(getResources().getString(R.string.terms_conditions_title)),
                    String.valueOf(getResources().getString(R.string.bp_terms_conditions)),
                    R$1.toString("", 2), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                dialog.dismiss();
                                // The dialog is dismissed before the list is rebuilt. A
                                // BillerUnavailableException from the rebuild is swallowed, so the
                                // dialog still closes.
                                recheckSession(HomeScreen.this);
                            }catch (BillerUnavailableException ex){

                            }

                        }
                    }, false);
            return;
        }

        setupList(ValidationUtils.buildLandingItems(prefs, appContext));
    }

    /**
     * Returns true only when the last successful login is before the go-live date from resources
     * and the terms flag is "true". It returns false for a missing token, user or timestamp, for a
     * timestamp equal to one given string, and on ParseException. For example, a login before
     * go-live with the flag missing gives false.
     */
    private final boolean isTermsRequired() {

        try {
            String tcpaGoLiveDate = String.valueOf(getResources().getString(R.string.tcpa_go_livedate));
            BillpayAccessToken accessToken =
                    JsonHelper2.fromJson6(prefs.getValue(R$1.toString("", 703)), BillpayAccessToken.class);
            if (!ValidationUtils.isNull(accessToken) && !ValidationUtils.isNull(accessToken.getUser())
                    && !ValidationUtils.isBlank(accessToken.getUser().getLastSuccessfulLoginTimestamp())) {
                BillpayUser user = accessToken.getUser();
                if (user.getLastSuccessfulLoginTimestamp().equalsIgnoreCase(XorStrings.getChars(3, ""))) {
                    return false;
                }
            }

            if (ValidationUtils.isNull(accessToken) || ValidationUtils.isNull(accessToken.getUser())
                    || ValidationUtils.isBlank(accessToken.getUser().getLastSuccessfulLoginTimestamp())) {
                return false;
            }

            // After the previous check returned, this condition always holds. The if only scopes
            // the date parsing.
            if (!ValidationUtils.isNull(accessToken) && !ValidationUtils.isNull(accessToken.getUser())
                    && !ValidationUtils.isBlank(accessToken.getUser().getLastSuccessfulLoginTimestamp())) {
                BillpayUser user = accessToken.getUser();
                // The login timestamp is first reformatted by DateUtils and then parsed with a
                // Locale.US pattern. The go-live date is parsed with a separate pattern in the
                // default locale.
                String timestampAfter_UK = DateUtils.reformatDate(user.getLastSuccessfulLoginTimestamp());
                DateFormat df = new SimpleDateFormat(R$1.toString("", 7));

                DateFormat dateFormatAfter_UK = new SimpleDateFormat(XorStrings.getChars(-5, ""), Locale.US);
                Date timeStampAfterGoLiveDate = dateFormatAfter_UK.parse(timestampAfter_UK);
                Date goLiveDate = df.parse(tcpaGoLiveDate);
                boolean termsAccepted = Boolean.parseBoolean(prefs.getValue(R$1.toString("", 8)));
                if (timeStampAfterGoLiveDate.before(goLiveDate) && termsAccepted) {
                    return true;
                }
            }
        }
            catch(ParseException pe){
                pe.printStackTrace();
            }
            return false;

    }

    /**
     * Rebuilds the tiles from prefs. A BillerUnavailableException leaves the list as it was.
     */
    private final void checkSession() {

        try {
             setupList(ValidationUtils.buildLandingItems(prefs, appContext));
        }catch (BillerUnavailableException ex){}

    }

    /**
     * Builds the URL from a stored base plus a path and signs it with buildSignedQuery. It then
     * queues a GET that Volley parses into AllToDos, with the auth params, and the result reaches
     * onResponse.
     */
    private final void requestToDos() {

        StringBuilder url = new StringBuilder();
        url.append(prefs.getValue(R$1.toString("", 122)));
        url.append(XorStrings.getChars(131, ""));
        String finalUrl = RequestParamBuilder.buildSignedQuery(params, prefs, url.toString());

        todoRequest = new JsonRequest<>(Request.Method.GET,
                finalUrl, AllToDos.class,  this, this, RequestParamBuilder.createAuthParams(prefs));
        // Volley's DefaultRetryPolicy here means a 30000 ms first timeout and one retry. Each
        // retry adds timeout × multiplier; with the default multiplier of 1.0, the retry waits
        // 60000 ms.
        todoRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag lets onStop cancel requests by tag through requestQueue.cancelAll.
        todoRequest.setTag(XorStrings.getChars(161, ""));
        requestQueue.add(todoRequest);

    }

    /**
     * Debounces taps, then queues a POST for a session. The difference is taken before
     * lastClickTime is updated, so ignored taps also restart the window. For example, taps at 1000
     * and 2000 ms give a difference of 1000 (≤ 1200), so the second is ignored. A tap at 3500 ms
     * gives 1500 and proceeds if tapLocked is false.
     */
    private final void requestPopSession() {

        long clickTime = SystemClock.uptimeMillis();
        long diff = clickTime - lastClickTime;
        lastClickTime = clickTime;
        // Ignore repeated taps within a short interval
        if (diff <= 1200L) {
            Logger3.logWarning(R$1.toString("", 80), XorStrings.getChars(10, ""));

        } else if (!tapLocked) {
            tapLocked = true;
            StringBuilder url = new StringBuilder();
            url.append(prefs.getValue(R$1.toString("", 55)));
            url.append(XorStrings.getChars(166, ""));
            String finalUrl = url.toString();
            Map<String,String> authParams = RequestParamBuilder.createAuthParams(prefs);
            // Adds one fixed entry to the auth header map for this POST only; the to-do GET builds
            // its own map.
            authParams.put(XorStrings.getChars(59, ""),R$1.toString("", 6));
            // The progress dialog stays up until onResponse or onErrorResponse dismisses it, and
            // onBackPress ignores back while it shows.
            progressDialog = ProgressDialog.showProgress(getActivity(),"",
                    R$1.toString("", 31), true);
            todoRequest =
                    new JsonRequest<>(Request.Method.POST,
                            RequestParamBuilder.buildSignedQuery(params, prefs, finalUrl), PopP2PSession.class, new PoPP2PRequest(), this, this,
                            authParams);
            todoRequest.setTag(R$1.toString("", -108));
            requestQueue.add(todoRequest);
            // The lock is released on a timer, not when the response arrives, so another POST can
            // start 600 ms later even if the first is still pending.
            resetClickLock();
        }else{
            Logger3.logWarning(R$1.toString("", 5), R$1.toString("", 113));

        }

    }

    /**
     * new Handler() binds to the calling thread's looper; this runs from tap handling, so the lock
     * is cleared on that same thread.
     */
    private final void resetClickLock() {try {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HomeScreen.tapLocked = false;
            }
        },600L);}catch (BillerUnavailableException ex){}
    }

    private final void openZelleFlow() {try {
        replaceFragment(new ActiveSession(),getSessionId(),true);}catch (BillerUnavailableException ex){}

    }

    /**
     * Returns true only in its availability branches. A false result comes either silently or
     * after a dialog. If the first flag is false, the checks run in order: zelleEnabled and terms
     * accepted, then a non-blank status unlike one string gives true, then a status other than a
     * second string gives silent false; what remains gets the suspended dialog. In the other
     * branches, either of two flags gives true.
     */
    private final boolean isZelleAvailable() {

        boolean zelleEnabled = Boolean.parseBoolean(prefs.getValue(R$1.toString("", 48)));
        Boolean.parseBoolean(prefs.getValue(XorStrings.getChars(3, "")));
        boolean termsAndCondionsAccepted = Boolean.parseBoolean(prefs.getValue(XorStrings.getChars(2135, "")));
        Boolean.parseBoolean(prefs.getValue(R$1.toString("", 14)));
        String zelleStatusCode = prefs.getValue(R$1.toString("", 189));

        MessageDialog messageDialog;
        if (!Boolean.parseBoolean(prefs.getValue(R$1.toString("", 103)))) {

            if (!zelleEnabled || !termsAndCondionsAccepted) {
                return false;
            }
            if (!ValidationUtils.isBlank(zelleStatusCode) && !zelleStatusCode.equals(XorStrings.getChars(135, ""))) {
                return true;
            }
            // Only a status equal to the second string reaches the suspended dialog below; blank
            // or any other value returns false with no message.
            if (ValidationUtils.isBlank(zelleStatusCode) || !zelleStatusCode.equals(R$1.toString("", -35))) {
                return false;
            }

            messageDialog = new MessageDialog(getActivity(), false, true,
                    getString(R.string.continuezellesuspendForzelletile),
                    MessageFormatter2.format(getActivity(),
                            getString(R.string.continuepopsuspendMsgForpoptile)));

        } else if (!Boolean.parseBoolean(prefs.getValue(R$1.toString("", 130)))
                || Boolean.parseBoolean(prefs.getValue(XorStrings.getChars(6, "")))) {

            if (Boolean.parseBoolean(prefs.getValue(R$1.toString("", 150)))) {
                return true;
            }
            if (Boolean.parseBoolean(prefs.getValue(R$1.toString("", 206)))) {
                return true;
            }

            messageDialog = new MessageDialog(getActivity(), false, true,
                    getString(R.string.poperrTitleNoUnConfirmedOrConfirmedAccounts),
                    MessageFormatter2.format(getActivity(),
                            getString(R.string.zelleerrMsgNoUnConfirmedOrConfirmedAccounts)));

        } else {

            messageDialog = new MessageDialog(getActivity(), false, true,
                    getString(R.string.poperrOnlyUnConfirmed),
                    MessageFormatter2.format(getActivity(), getString(R.string.zellemsgOnlyUnConfirmed)));
        }

        widgetHelper = messageDialog;
        widgetHelper.show();

        return false;
    }

    /**
     * A service-down flag together with on-device enablement shows a dialog and returns false
     * before any other check. For a pending user, one flag pair gives the unconfirmed dialog, and
     * otherwise either of two flags gives true. For other users, missing enablement or terms gives
     * a silent false, and a non-blank status unlike one string gives true. Later checks show a
     * dialog or return false.
     */
    private final boolean isPopAvailable() {

        boolean isPopOnDeviceEnabled = Boolean.parseBoolean(prefs.getValue(XorStrings.getChars(6, "")));
        Boolean.parseBoolean(prefs.getValue(XorStrings.getChars(2065, "")));
        boolean termsAndCondionsAccepted = Boolean.parseBoolean(prefs.getValue(R$1.toString("", 127)));
        boolean isPopServiceDown = Boolean.parseBoolean(prefs.getValue(XorStrings.getChars(5, "")));
        String popSpSubscriberStatusCode = prefs.getValue(R$1.toString("", 97));
        boolean isUserPending = Boolean.parseBoolean(prefs.getValue(R$1.toString("", 77)));

        if (isPopServiceDown && isPopOnDeviceEnabled) {
            widgetHelper = new MessageDialog(getActivity(), false, true, getString(R.string.popDownTitleForpoptile),
                    MessageFormatter2.format(getActivity(), getString(R.string.popDownMsgForpoptile)));
            widgetHelper.show();
            return false;
        }

        MessageDialog messageDialog;
        if (isUserPending) {

            if (Boolean.parseBoolean(prefs.getValue(XorStrings.getChars(46, "")))
                    && !Boolean.parseBoolean(prefs.getValue(XorStrings.getChars(3, "")))) {

                messageDialog = new MessageDialog(getActivity(), false, true,
                        getString(R.string.poperrOnlyUnConfirmed),
                        MessageFormatter2.format(getActivity(), getString(R.string.popmsgOnlyUnConfirmed)));

            } else {

                if (Boolean.parseBoolean(prefs.getValue(XorStrings.getChars(121, "")))
                        || Boolean.parseBoolean(prefs.getValue(XorStrings.getChars(4, "")))) {
                    return true;
                }

                messageDialog = new MessageDialog(getActivity(), false, true,
                        getString(R.string.poperrTitleNoUnConfirmedOrConfirmedAccounts),
                        MessageFormatter2.format(getActivity(), getString(R.string.popmsgNoUnConfirmedOrConfirmedAccount)));
            }

        } else {

            if (!isPopOnDeviceEnabled || !termsAndCondionsAccepted) {
                return false;
            }

            if (!ValidationUtils.isBlank(popSpSubscriberStatusCode) && !popSpSubscriberStatusCode.equals(XorStrings.getChars(3, ""))) {
                return true;
            }

            // A status equal to this string gets the suspended dialog; other values fall through
            // to the flag checks below.
            if (!ValidationUtils.isBlank(popSpSubscriberStatusCode) && popSpSubscriberStatusCode.equals(R$1.toString("", 403))) {
                messageDialog = new MessageDialog(getActivity(), false, true,
                        getString(R.string.continuepopsuspendForpoptitle),
                        MessageFormatter2.format(getActivity(), getString(R.string.continuepopsuspendMsgForpoptile)));

            } else if (Boolean.parseBoolean(prefs.getValue(XorStrings.getChars(17, "")))
                    && !Boolean.parseBoolean(prefs.getValue(XorStrings.getChars(2337, "")))) {

                messageDialog = new MessageDialog(getActivity(), false, true,
                        getString(R.string.poperrOnlyUnConfirmed),
                        MessageFormatter2.format(getActivity(), getString(R.string.popmsgOnlyUnConfirmed)));

            } else {

                // Either flag makes the method return false without a message. Only when both are
                // false is the no-accounts dialog built.
                if (Boolean.parseBoolean(prefs.getValue(R$1.toString("", -98)))) {
                    return false;
                }

                if (Boolean.parseBoolean(prefs.getValue(XorStrings.getChars(209, "")))) {
                    return false;
                }
                messageDialog = new MessageDialog(getActivity(), false, true,
                        getString(R.string.poperrNoUnConfirmedOrConfirmedAccounts),
                        MessageFormatter2.format(getActivity(),
                                getString(R.string.popmsgNoUnConfirmedOrConfirmedAccount)));
            }
        }

        widgetHelper = messageDialog;
        widgetHelper.show();

        return false;
    }

    /**
     * Passes the stored status through when it equals one of two accepted values. Any other
     * non-blank value becomes one default and a blank value becomes another, so SSOFragment always
     * gets a value.
     */
    private final String getPopStatusCode(){

        String statusCode =prefs.getValue(XorStrings.getChars(-113, ""));

        if(!ValidationUtils.isBlank(statusCode)){
            if (R$1.toString("", 5).equals(statusCode)) {
                return statusCode;
            }
            if (R$1.toString("", 783).equals(statusCode)) {
                return statusCode;
            }
            statusCode=R$1.toString("", 3);
        }else{
            statusCode=R$1.toString("", 73);
        }

        return statusCode;
    }

    /**
     * Works only from the p2pSession that onResponse stores before calling sendSessionBroadcast,
     * and does nothing when the session type code is blank. The layout mode is read before
     * setActivity and written back after it, so it stays the same for replaceFragment.
     */
    public void getAffiliationDisclosure(){


        if(!ValidationUtils.isBlank(p2pSession.getP2PSessionTypeCode())){
            int layoutMode= ActivityProvider.getInstance().getLayoutMode();
            ActivityProvider.getInstance().setActivity(getActivity());
            ActivityProvider.getInstance().setLayoutMode(layoutMode);
            SSOFragment ssoFragment = new SSOFragment();
            Bundle args = new Bundle();
            // The session id, type code and, when present, institution id go into SSOFragment's
            // arguments together with the status from getPopStatusCode and the session TTL
            // resource.
            args.putString(XorStrings.getChars(-87, ""),p2pSession.getSessionId());
            args.putString(XorStrings.getChars(104, ""),p2pSession.getP2PSessionTypeCode());
            args.putBoolean(XorStrings.getChars(5, ""),true);
            if(!ValidationUtils.isBlank(p2pSession.getInstitutionId())){
                args.putString(XorStrings.getChars(75, ""),p2pSession.getInstitutionId());
            }
            args.putString(R$1.toString("", 101),getPopStatusCode());

            args.putString(R$1.toString("", 88),getActivity().getResources().getString(R.string.fsvSessionTTL));
            args.putBoolean(R$1.toString("", -34),false);
            ssoFragment.setArguments(args);
              try {
                  replaceFragment(ssoFragment, layoutMode, true);
              }catch (IllegalStateException ise){
                  replaceFragmentNow(ssoFragment, ActivityProvider.getInstance().getLayoutMode(), true);
              }
        }
    }

    /**
     * Items with a non-positive value are ignored. When two stored values match, the tap becomes a
     * local broadcast rather than navigation; otherwise handleItemClick does the routing. The
     * first block stores the tapped position as a string when one stored value matches a given
     * string.
     */
    @Override
    public void onItemClick(View view, int position) {

        SessionConfig item = adapter.getItem(position);
        if (item.getPageSize() > 0) {

            if (!ValidationUtils.isNull(prefs) && !ValidationUtils.isBlank(prefs.getValue(R$1.toString("", 4)))
                    && prefs.getValue(XorStrings.getChars(5, "")).toString()
                    .equalsIgnoreCase(R$1.toString("", 4))) {
                prefs.put(R$1.toString("", 4),String.valueOf(position));

            }

            if (!ValidationUtils.isNull(prefs) && !ValidationUtils.isBlank(prefs.getValue(R$1.toString("", 1)))
                    && prefs.getValue(XorStrings.getChars(6, "")).toString()
                    .equalsIgnoreCase(R$1.toString("", 153))) {
                if (getActivity() != null) {

                    Intent intent = new Intent();
                    if (filterTodos) {
                        // && binds tighter than ||, so this returns when the item is null or is
                        // neither the to-do nor the history tile.
                        if (item == null || item.getPageSize() != R.id.bp_to_do
                                && item.getPageSize() != R.id.bp_history) {
                            return;
                        }
                        intent.setAction(XorStrings.getChars(6, ""));
                        intent.putExtra(R$1.toString("", 6), XorStrings.getChars(-11, ""));

                    } else {
                        intent.setAction(R$1.toString("", 185));
                        intent.putExtra(XorStrings.getChars(177, ""), XorStrings.getChars(-19, ""));
                    }
                    // The broadcast is sent only while the fragment is attached to an activity.
                    // Either way the method returns, so handleItemClick does not run.
                    LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                }
                return;
            }

            handleItemClick(position);
        }
    }

    /**
     * Posts landingRunnable with a 3000 ms delay. Calling it twice queues two posts, and one
     * stopRunnable removes both.
     */
    public void applyTabletLayout()
    {
        if(!ViewHelper.isNull(handler) && !ViewHelper.isNull(landingRunnable))
            handler.postDelayed(landingRunnable, 3000L);
    }

    public void stopRunnable()
    {
        if(!ViewHelper.isNull(handler) && !ViewHelper.isNull(landingRunnable))
            handler.removeCallbacks(landingRunnable);

    }

    /**
     * Back is swallowed while the progress dialog shows; otherwise popBackStack2 pops the back
     * stack.
     */
    @Override
    public void onBackPress() {

        if (progressDialog != null && progressDialog.isShown()) {
            return;
        }
        popBackStack2(currentActivity);
    }

  /**
   * The inflated view is kept in rootView, so later calls return the same view. bindViews and
   * initFromArguments therefore run only once per fragment instance.
   */
  @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.bp_activity_landing, container, false);
            filterTodos = Boolean.parseBoolean(prefs.getValue(XorStrings.getChars(1265, "")));
            bindViews(rootView);
            initFromArguments();

        }
        return rootView;
    }

    /**
     * Dismisses progress first. An error that has a response shows a dialog only when one response
     * header equals a given value. An error without a response shows a dialog only for
     * NoConnectionError, and all other errors end silently. tapLocked is left to its own timer.
     */
    @Override
    public void onErrorResponse(final VolleyError error) {

        if (!ValidationUtils.isNull(progressDialog) && ProgressDialog.isProgressShowing()) {
            ProgressDialog.dismissProgress();
        }

        if (!ValidationUtils.isNull(error.networkResponse)) {
            NetworkResponse networkResponse = error.networkResponse;
            if (!ValidationUtils.isNull(networkResponse) && !ValidationUtils.isNull(networkResponse.headers)
                    && R$1.toString("", 435).equals(networkResponse.headers.get(XorStrings.getChars(111, "")))) {

                showErrorDialog(error);
            }

        } else if (error instanceof NoConnectionError) {
            com.pridalia.common.dto.Error errorDto = VolleyErrorMapper.mapVolleyError(error, ActivityProvider.getInstance().getActivity());
            widgetHelper = new MessageDialog(ActivityProvider.getInstance().getActivity(), false, true,
                    errorDto.getCode(), errorDto.getMessage());

            widgetHelper.show();
        }
    }

    /**
     * Handles both request types. An AllToDos response is dropped if the adapter is null, meaning
     * the list was never built; otherwise it rebuilds the adapter with the to-do count. A
     * PopP2PSession response sets the toolbar, dismisses progress, stores the session, and then
     * opens the flow or hands the status to sendSessionBroadcast. Any exception is caught and
     * dropped.
     */
    @Override
    public void onResponse(Object response) {

        try {

            if (response instanceof AllToDos) {

                if (adapter == null) {

                    return;
                }

                List<ToDoItem> todos = ((AllToDos) response).getToDoItems();
                if (filterTodos) {
                    if (!ValidationUtils.isNull(todos) && !ValidationUtils.isEmptyList(todos)) {
                        for (ToDoItem todo : todos) {
                            // Only items of one type are kept, and each has paying disabled. They
                            // are appended, so a second response adds to the items already held.
                            if (R$1.toString("", 4).equalsIgnoreCase(todo.getItemType())) {
                                todo.setIsAllowPay(false);
                                toDoItems.add(todo);
                            }
                        }
                    }
                } else {
                    toDoItems = ((AllToDos) response).getToDoItems();
                }


                adapter = new LandingAdapter(getActivity(), ValidationUtils.buildLandingItems(prefs,getActivity()), toDoItems.size());
                adapter.setOnItemClickListener(this);
                gridIcons.setNestedScrollingEnabled(true);
                gridIcons.setAdapter(adapter);
                return;
            } else if (response instanceof PopP2PSession) {

                setupToolbar(rootView, XorStrings.getChars(5, ""));

                if (!ValidationUtils.isNull(progressDialog) && ProgressDialog.isProgressShowing()) {
                    ProgressDialog.dismissProgress();
                }

                p2pSession = (PopP2PSession) response;

                // When the first flag is true and the second false, the stored session is not used
                // for dialogs; the other flow opens instead.
                if (Boolean.parseBoolean(prefs.getValue(R$1.toString("", -38)))
                        && !Boolean.parseBoolean(prefs.getValue(XorStrings.getChars(-65, "")))) {
                    openZelleFlow();
                    return;
                }

                sendSessionBroadcast(((PopP2PSession) response).getStatusCode());
            }
        }catch(Exception e){}

    }

    @Override
    public void onResume(){
       try {
           super.onResume();
           refocus();
       }catch (BillerUnavailableException ex){}
    }

    /**
     * Cancels queued requests by tag. Volley does not call the listeners of cancelled requests, so
     * onResponse and onErrorResponse are not called for them.
     */
    @Override
    public void onStop() { try {
        super.onStop();
        if (todoRequest != null && requestQueue != null) {
            requestQueue.cancelAll(XorStrings.getChars(943, ""));
        }
    }catch (BillerUnavailableException ex){}

    }
}
