/*
 * Runs a privacy-policy acceptance screen: onCreateView inflates the layout once, binds Accept and
 * Decline buttons, builds the acceptance sentence with a clickable policy link, and reads the
 * access token, enrollment detail and policy argument from the arguments. Accept posts the
 * enrollment detail through Volley, and this fragment receives both the success and the error
 * callback. On success the next screen is chosen from the composite stored in prefs: pop back,
 * open an AgreementFragment, or open a DisclosureFragment. On failure the progress dialog closes
 * and a message dialog is chosen by error type and HTTP status.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.R$1;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.BillpayAccessToken;
import com.pridalia.common.dto.BillpayComposite;
import com.pridalia.common.dto.BillpayLDDEnrollmentDetail;
import com.pridalia.fsvframework.R;

import java.util.HashMap;
import java.util.Map;

public class PrivacyPolicyFragment2 extends BaseFragment2
    implements View.OnClickListener, Response.Listener<Object>, Response.ErrorListener {
  /**
   * Kept across onCreateView calls so the layout is inflated only once, while views are rebound
   * and text rebuilt on every call.
   */
  private View rootView;
  private String disclosureUrl;
  private String policyArgument;
  private BillpayAccessToken accessToken;
  private BillpayLDDEnrollmentDetail lddDetail;
  /**
   * Set in onResponse to the last LDD entry matching the first disclosure check; as a field it
   * keeps its value from earlier responses, and later branches remove it from the composite.
   */
  private BillpayLDDEnrollmentDetail selectedDetail;
  private PridaliaCustomTextview titleText;
  private PridaliaCustomTextview acceptPolicyLink;
  private PridaliaCustomTextview privacyPolicyLink;
  /**
   * Null until submitEnrollment first runs; onBackPress and handleError test it before touching
   * the dialog.
   */
  private ProgressDialog progressDialog;
  private JsonRequest<BillpayLDDEnrollmentDetail> request;
  private PridaliaCustomButton rightButton, leftButton;
  private RequestQueue requestQueue3;
  /**
   * Rebuilt by addRequestParam on each onCreateView and appended to the URL by buildRequestUrl.
   */
  private Map<String, String> requestParams;

  /**
   * Span over the policy words of the acceptance sentence; the constructor argument is not stored.
   */
  private class PolicyLinkSpan extends ClickableSpan {

    public PolicyLinkSpan(SpannableString text) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View widget) {
      try {
        // Opens the document through showDocumentSafely, which calls sendSessionBroadcast; if the
        // arguments carried no detail, disclosureUrl is null and no URL entry is put in the
        // bundle.
        showDocumentSafely(PrivacyPolicyFragment2.this, getDisclosureUrl(PrivacyPolicyFragment2.this));
      } catch (SessionTimeoutException2 ste) {
        return;
      }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateDrawState(TextPaint ds) {
      try {
        // Removes the underline so the link shows only the color set in the markup built by
        // setupPolicyText.
        ds.setUnderlineText(false);
      } catch (SessionTimeoutException2 ste) {
        return;
      }
    }
  }

  /**
   * Static accessor that the inner span uses to read the URL from the fragment.
   */
  public static String getDisclosureUrl(PrivacyPolicyFragment2 fragment) {
    return fragment.disclosureUrl;
  }

  /**
   * {@inheritDoc}
   */
  public void getAffiliationDisclosure() {
    // Only sets the toolbar title; called from onResume so the title is reapplied whenever the
    // fragment resumes.
    setupToolbar(rootView, getResources().getString(R.string.BP_Common_PrivacyPolicy));
  }

  /**
   * {@inheritDoc}
   */
  public Map<String, String> applyTabletLayout() {
    // Header map with a single entry whose value comes from prefs; submitEnrollment passes it to
    // the request.
    Map<String, String> headersMap = new HashMap<String, String>();
    headersMap.put(StringDecoder.getChars(3, ""), prefs.getValue(R$1.toString("", 3)));

    return headersMap;
  }

  public void addRequestParam() {
    // A new map on each call, so parameters never pile up when the view is recreated.
    requestParams = new HashMap<String, String>();
    requestParams.put(StringDecoder.getChars(4, ""), prefs.getValue(StringDecoder.getChars(5, "")));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onBackPress() {
    // Back is ignored while the progress dialog is visible, so the user stays until the request
    // finishes; otherwise the stack is popped before the base handling runs.
    if (progressDialog == null || !progressDialog.isShown()) {
      popToPrevious();
      super.onBackPress();
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onClick(View v) {
    try {
      // Clicks are matched by view identity: Accept submits, Decline pops back, and the privacy
      // link opens the policy fragment with a fixed string as its URL.
      if (v == rightButton) {
        submitEnrollment();
      } else if (v == leftButton) {
        popToPrevious();
      } else if (v == privacyPolicyLink) {
        sendSessionBroadcast(R$1.toString("", 473));
      }
    } catch (SessionTimeoutException2 ste) {
      return;
    }
  }

  /* (non-Javadoc)
   * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup,
   * android.os.Bundle)
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
    try {
      // Inflated without a parent, so the container is not used here.
      if (rootView == null) {
        rootView = inflater.inflate(R.layout.bp_privacy_policy, null);
      }
      // The queue comes from a shared manager built with the application context, not the
      // activity.
      requestQueue3 = VolleyManager.getInstance(getActivity().getApplicationContext()).getRequestQueue();

      // The token is forwarded unchanged to whichever fragment onResponse opens next.
      accessToken = (BillpayAccessToken) getArguments().get(R$1.toString("", 99));
      // bindViews must run before setupPolicyText, which writes into acceptPolicyLink.
      bindViews();
      setupPolicyText();
      addRequestParam();
      // Only when the arguments carry the detail are lddDetail, disclosureUrl and policyArgument
      // set; otherwise they keep their earlier values, or null on first creation.
      if (getArguments() != null && getArguments().getSerializable(R$1.toString("", 1395)) != null) {
        lddDetail = (BillpayLDDEnrollmentDetail) getArguments().getSerializable(R$1.toString("", 255));
        disclosureUrl = lddDetail.getDisclosureURL();
        policyArgument = getArguments().getString(StringDecoder.getChars(-5, ""));
      }

      return rootView;
    } catch (SessionTimeoutException2 ste) {
      // On session timeout no view is returned.
      return null;
    }
  }

  /* (non-Javadoc)
   * @see com.android.volley.Response.ErrorListener#onErrorResponse(com.android.volley.VolleyError)
   */
  @Override
  public void onErrorResponse(VolleyError error) {
    try {
      handleError(error);
    } catch (SessionTimeoutException2 ste) {
      return;
    }

  }

  /* (non-Javadoc)
   * @see com.android.volley.Response.Listener#onResponse(java.lang.Object)
   */
  @Override
  public void onResponse(Object response) {

    Logger3.logWarning(StringDecoder.getChars(969, ""), StringDecoder.getChars(165, ""));

    // Hidden before navigating so the dialog does not stay over the next screen.
    if (progressDialog != null && progressDialog.isShown()) {
      ProgressDialog.hideProgress();
    }
    // The response object itself is not read; the next step is decided from the composite JSON
    // stored in prefs.
    BillpayComposite composite = JsonHelper2.fromJson6(prefs.getValue(R$1.toString("", 4)),
        BillpayComposite.class);

    // A null composite, null LDD list or empty list goes to the else branch at the end.
    if ((!ValidationUtils.isNull(composite) && !ValidationUtils.isNull(composite.getLDDs()))
        && !ValidationUtils.isEmptyList(composite.getLDDs())) {
      // Entries with a blank disclosure type are skipped; the first entry reaching a navigating
      // branch returns, and if none does, the fragment simply stays with the dialog hidden.
      for (BillpayLDDEnrollmentDetail detail : composite.getLDDs()) {
        if (!ValidationUtils.isBlank(detail.getDisclosureType())) {
          if (R$1.toString("", 16).equalsIgnoreCase(detail.getDisclosureType())) {
            selectedDetail = detail;
            if (StringDecoder.getChars(159, "").equalsIgnoreCase(detail.getDisclosureType())
                || StringDecoder.getChars(107, "").equalsIgnoreCase(detail.getDisclosureType())) {

            } else {
              // When the matched entry is the only LDD, it is removed, the composite is saved back
              // to prefs and the screen pops; with more entries the loop moves on.
              if (composite.getLDDs().size() == 1) {
                if (selectedDetail != null) {
                  composite.getLDDs().remove(selectedDetail);
                  prefs.put(R$1.toString("", 5), JsonHelper2.toJson3(composite));
                }
                popToPrevious();
                return;
              }
            }
          } else {
            // Requires the sponsor profile to be card-payment capable; the previously selected
            // entry is dropped from the stored composite before the agreement screen opens.
            if (StringDecoder.getChars(6, "").equalsIgnoreCase(detail.getDisclosureType())
                && composite.getSponsorProfile().getCardPaymentCapable()) {
              if (selectedDetail != null) {
                composite.getLDDs().remove(selectedDetail);
                prefs.put(R$1.toString("", 3), JsonHelper2.toJson3(composite));
              }

              AgreementFragment agreementFragment = new AgreementFragment();
              Map<String, Object> map = new HashMap<String, Object>();
              if (!ValidationUtils.isNull(detail)) {
                map.put(R$1.toString("", 3135), detail);
              }

              // The agreement screen gets this entry, the policy argument and the access token.
              Bundle nextBundle = toBundle(map);
              nextBundle.putString(StringDecoder.getChars(369, ""), policyArgument);
              nextBundle.putSerializable(StringDecoder.getChars(-62, ""), accessToken);
              agreementFragment.setArguments(nextBundle);
              replaceFragment(agreementFragment, getSessionId(), true);
              return;
            }
            // These two types only move on when there are one or two LDDs
            if ((StringDecoder.getChars(223, "").equalsIgnoreCase(detail.getDisclosureType())
                || R$1.toString("", 2601).equalsIgnoreCase(detail.getDisclosureType()))
                && composite.getLDDs().size() != 2 && composite.getLDDs().size() != 1) {
              // Example: with three LDDs an entry of either of these types is skipped and the next
              // entry is checked; with one or two it falls through to the disclosure step.
              continue;
            }
            // A non-blank stored value opens the disclosure screen carrying that value and the
            // token; otherwise the screen pops. Either way the loop ends here, so only the first
            // such entry is handled.
            if (!ValidationUtils.isBlank(prefs.getValue(StringDecoder.getChars(100, "")))) {
              DisclosureFragment disclosureFragment = new DisclosureFragment();
              Bundle nextBundle = new Bundle();
              nextBundle.putString(StringDecoder.getChars(91, ""), prefs.getValue(R$1.toString("", 174)));
              nextBundle.putSerializable(StringDecoder.getChars(214, ""), accessToken);
              disclosureFragment.setArguments(nextBundle);
              replaceFragment(disclosureFragment, getSessionId(), true);
            } else {
              popToPrevious();
            }
            return;
          }
        }
      }

    } else {
      // With no LDDs, the same choice between the disclosure screen and popping back is made from
      // a stored value.
      if (!ValidationUtils.isBlank(prefs.getValue(StringDecoder.getChars(301, "")))) {
        DisclosureFragment disclosureFragment = new DisclosureFragment();
        Bundle nextBundle = new Bundle();
        nextBundle.putString(StringDecoder.getChars(79, ""), prefs.getValue(StringDecoder.getChars(-29, "")));
        nextBundle.putSerializable(R$1.toString("", 6), accessToken);
        disclosureFragment.setArguments(nextBundle);
        replaceFragment(disclosureFragment, getSessionId(), true);
        // A second hide; if the dialog was shown it was already hidden above.
        ProgressDialog.hideProgress();
      } else {
        popToPrevious();
      }
    }
  }

  /* (non-Javadoc)
   * @see android.support.v4.app.Fragment#onResume()
   */
  @Override
  public void onResume() {
    try {
      super.onResume();
      // refocus runs before the toolbar title is applied.
      refocus();
      getAffiliationDisclosure();
    } catch (SessionTimeoutException2 ste) {
      return;
    }

  }

  /**
   * Right is Accept and left is Decline; acceptPolicyLink gets no click listener because its
   * clicks go through the span set in setupPolicyText.
   */
  private void bindViews() {
    rightButton = (PridaliaCustomButton) rootView.findViewById(R.id.rightBtn);
    leftButton = (PridaliaCustomButton) rootView.findViewById(R.id.leftBtn);
    ViewHelper.resetButton(rightButton);
    ViewHelper.clearButton(leftButton);
    leftButton.setText(getResources().getString(R.string.es_decline));
    rightButton.setText(getResources().getString(R.string.es_accept));
    titleText = (PridaliaCustomTextview) rootView.findViewById(R.id.titleTxt);
    rightButton.setOnClickListener(this);
    leftButton.setOnClickListener(this);
    acceptPolicyLink = (PridaliaCustomTextview) rootView.findViewById(R.id.acceptPolicyLink);
    privacyPolicyLink = (PridaliaCustomTextview) rootView.findViewById(R.id.privacyPolicyLink);

    privacyPolicyLink.setOnClickListener(this);

  }

  private void handleError(VolleyError error) {

    // Timeout, no-connection or null errors show the no-network dialog only while the progress
    // dialog is showing; otherwise they fall through to the status checks below, and with no
    // networkResponse they reach the generic dialog.
    if (error instanceof TimeoutError || error instanceof NoConnectionError || error == null) {
      if (!ValidationUtils.isNull(progressDialog) && ProgressDialog.isProgressShowing()) {
        ProgressDialog.hideProgress();
        widgetHelper = new MessageDialog(getActivity(), false, true,
            getResources().getString(R.string.generic_error_code), getResources().getString(
                R.string.NoNetworkConnection));
        widgetHelper.show();
        return;
      }

    }

    else if (error instanceof AuthFailureError || (error instanceof ServerError) || (error instanceof NetworkError)) {
    } else if (error instanceof ParseError) {
    } else {

    }
    // Ensures the dialog is closed before any message dialog appears.
    if (!ValidationUtils.isNull(progressDialog) && ProgressDialog.isProgressShowing())
      ProgressDialog.hideProgress();

    // Status 401 shows session expired, 500 shows system unavailable, and any other status or a
    // missing response shows the mapped error; for example a 404 reaches the generic dialog.
    if (ValidationUtils.isNull(error) || ValidationUtils.isNull(error.networkResponse)
        || error.networkResponse.statusCode != 401) {

      if (!ValidationUtils.isNull(error) && !ValidationUtils.isNull(error.networkResponse)
          && error.networkResponse.statusCode == 500) {
        widgetHelper = new MessageDialog(getActivity(), false, true,
            getString(R.string.alert_titleSystemUnavailable), getString(R.string.alert_messageContactUnreacheable));
        widgetHelper.show();
        return;
      }
      // Starts with a null code and message and lets VolleyErrorMapper fill them from the
      // activity; if it returns null, the dialog is built with null text.
      com.pridalia.common.dto.Error errorObj = new com.pridalia.common.dto.Error(null, null);

      errorObj = VolleyErrorMapper.enrichError(errorObj, getActivity());
      String errorCode = null;
      String errorMessage = null;

      if (!ValidationUtils.isNull(errorObj)) {
        errorCode = errorObj.getCode();
        errorMessage = errorObj.getMessage();
      }

      MessageDialog errorDialog = new MessageDialog(getActivity(), false, true, errorCode, errorMessage);
      errorDialog.show();

    } else {
      widgetHelper = new MessageDialog(getActivity(), false, true,
          getResources().getString(R.string.alert_titleSessionExpired),
          getResources().getString(R.string.alert_msgSessionExpired));
      widgetHelper.show();

    }

  }

  /**
   * Sends a refresh broadcast, then pops inclusively to the first back-stack name found, checking
   * HomeFragment2, then TermsOfServiceFragment, and last this fragment; inclusive popping removes
   * the named entry and everything above it.
   */
  private void popToPrevious() {

    try {
      FragmentActivity activity = ActivityProvider.getInstance().getActivity();
      FragmentManager fragmentManager = null;

      ValidationUtils.sendRefreshBroadcast(activity);
      fragmentManager = currentActivity.getSupportFragmentManager();
      // Let us check the backstack, we need to pop all fragments above this fragment from
      // backstack
      if (ValidationUtils.hasBackStackEntry(fragmentManager, HomeFragment2.class.getName())) {
        fragmentManager = currentActivity.getSupportFragmentManager();
        fragmentManager.popBackStack(HomeFragment2.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
      } else if (ValidationUtils.hasBackStackEntry(currentActivity.getSupportFragmentManager(),
          TermsOfServiceFragment.class.getName())) {
        fragmentManager = currentActivity.getSupportFragmentManager();
        fragmentManager.popBackStack(TermsOfServiceFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
      } else {
        fragmentManager = currentActivity.getSupportFragmentManager();
        fragmentManager.popBackStack(PrivacyPolicyFragment2.class.getName(),
            FragmentManager.POP_BACK_STACK_INCLUSIVE);
      }
    } catch (SessionTimeoutException2 ste) {
      return;
    }
  }

  /**
   * Opens the policy fragment in place of this one, passing the URL when not null and always
   * passing policyArgument.
   */
  private void sendSessionBroadcast(String surl) {
    try {
      PrivacyPolicyFragment fragment = new PrivacyPolicyFragment();
      Map<String, Object> map = new HashMap<String, Object>();
      if (!ValidationUtils.isNull(surl)) {
        map.put(StringDecoder.getChars(667, ""), surl);
      }
      Bundle bundle = toBundle(map);
      bundle.putString(R$1.toString("", 259), policyArgument);
      fragment.setArguments(bundle);
      replaceFragment(fragment, getSessionId(), true);
    } catch (SessionTimeoutException2 ste) {
      return;
    }

  }

  /**
   * Builds the sentence as the accept text, a space, the colored policy anchor markup and a
   * suffix, then converts it from HTML.
   */
  private void setupPolicyText() {
    // Define the text of the link
    String agree = getResources().getString(R.string.privacy_accept);
    String policy = getResources().getString(R.string.BP_Common_PrivacyPolicy);

    StringBuilder policyTxtStrBuilder = new StringBuilder();

    policyTxtStrBuilder.append(StringDecoder.getChars(-95, ""));
    // The link color is placed into the anchor markup, not set on the TextView.
    policyTxtStrBuilder.append(InputCleaner.getColor(getResources(), R.color.common_link_color, getActivity()));
    policyTxtStrBuilder.append("");
    policyTxtStrBuilder.append(policy);
    policyTxtStrBuilder.append(R$1.toString("", 3));
    String anchorPolicyText = policyTxtStrBuilder.toString();

    // Create a SpannableString from the converted markup
    CharSequence span = InputCleaner.toHtml(agree + " " + anchorPolicyText + R$1.toString("", 931));
    SpannableString spanString = new SpannableString(span);
    // Add just the ClickableSpan to the link address
    // Start and end values are relative to the spannable string

    spanString.setSpan(new PolicyLinkSpan(spanString), agree.length() + 1, agree.length() + 1
        + policy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    // Set the TextView's text using the SpannableString object as the parameter
    acceptPolicyLink.setText(spanString);
    // Make the link clickable
    acceptPolicyLink.setMovementMethod(LinkMovementMethod.getInstance());
    // Long-press is disabled so only taps reach the span.
    acceptPolicyLink.setLongClickable(false);
  }

  /**
   * Opens the document at the given URL.
   * 
   * @param url the String url of the document to open
   */
  public static void showDocumentSafely(PrivacyPolicyFragment2 activity, String url) {
    // Static wrapper called from the span, with the fragment passed in explicitly.
    try {
      activity.sendSessionBroadcast(url);
    } catch (SessionTimeoutException2 ste) {
      return;
    }
  }

  private void submitEnrollment() {
    // Shown before queueing; hidden again in onResponse or handleError.
    progressDialog = ProgressDialog.show(getActivity(), "", R$1.toString("", 3), true);

    // Posts lddDetail as the body with the headers from applyTabletLayout, and uses this fragment
    // as both the success and the error listener.
    request = new JsonRequest<BillpayLDDEnrollmentDetail>(Request.Method.POST, buildRequestUrl(),
        new BillpayLDDEnrollmentDetail().getClass(), lddDetail, this, this, applyTabletLayout(), true);

    // Adding to the queue starts the request asynchronously; Volley delivers the callbacks on the
    // main thread.
    requestQueue3.add(request);
  }

  /**
   * @return the request URL with the request parameters appended
   */
  private String buildRequestUrl() {
    // Base URL is a stored prefs value plus a fixed path.
    StringBuilder urlbBuilder = new StringBuilder();
    urlbBuilder.append(prefs.getValue(StringDecoder.getChars(3, "")));
    urlbBuilder.append(StringDecoder.getChars(725, ""));
    String baseUrl = urlbBuilder.toString();
    // A null or empty map returns the base URL alone.
    if (!ValidationUtils.isNull(requestParams) && !requestParams.isEmpty()) {

      StringBuilder paramBuilder = new StringBuilder();
      paramBuilder.append("");
      String queryString = paramBuilder.append("").toString();
      // Each entry is appended as its key followed by its value after the earlier ones;
      // addRequestParam puts a single entry, so the result is the base followed by that pair.
      for (Map.Entry<String, String> entry : requestParams.entrySet()) {
        StringBuilder builder = new StringBuilder();
        builder.append(entry.getKey());
        builder.append("");
        builder.append(entry.getValue());
        String paramList = builder.toString();
        Logger3.logWarning(StringDecoder.getChars(3021, ""), new StringBuilder().append(R$1.toString("", 671))
            .append(entry.getKey()).append(StringDecoder.getChars(112, "")).append(entry.getValue()).toString());
        // Copies the string into a new builder without changing its content.
        if (queryString.length() > 1) {
          StringBuilder qBuilder = new StringBuilder();
          qBuilder.append(queryString);
          String qString = qBuilder.toString();
          queryString = qString;
        }
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append(queryString);
        queryBuilder.append(paramList);
        String queryStr = queryBuilder.toString();
        queryString = queryStr;
      }
      StringBuilder theBuilder = new StringBuilder();
      theBuilder.append(baseUrl);
      theBuilder.append(queryString);
      String urlString = theBuilder.toString();
      baseUrl = urlString;

      // Logs the final URL, including parameter values.
      Logger3.logWarning(StringDecoder.getChars(87, ""),
          new StringBuilder().append(R$1.toString("", 1829)).append(urlString).toString());

    }

    return baseUrl;

  }

}
