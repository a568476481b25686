/*
 * Builds the sign-up screen, which shows the user's email and phone and gates a login request
 * behind a terms alert. The first onCreateView inflates the layout and registers the fragment as
 * current in the shared SessionState2. It then binds the widgets in initControls and fills them
 * from the SSO data held in the session in methodInitialization. Tapping continue shows the terms
 * alert, and confirming it sends an async login request with the session ID.
 * manageAggreementDetails turns a web-service Result into fresh SSO data in the session, an
 * updated web-service session ID, and navigation to the screen passed in the arguments.
 */
package com.pridalia.popmoney.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.EmailInfo;
import com.pridalia.common.dto.PhoneInfo;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.fsvframework.R;
import com.pridalia.popmoney.wsutils.PopAsyncLoginParam;
import com.pridalia.popmoney.wsutils.PopWebServiceClient;
import com.pridalia.popmoney.wsutils.ProcessWebServiceData;
import com.pridalia.popmoney.wsutils.Result;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.ResourceUtils;
import com.pridalia.touchbanking.SessionLogoutTask;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.ValidationUtils2;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;

import org.apache.http.client.CookieStore;
import org.apache.http.message.BasicNameValuePair;

public class LoginRegistration extends TouchBankingFragment implements View.OnClickListener
{
    /**
     * Cached inflated view, so later onCreateView calls return the same view and keep the text
     * already filled in.
     */
    private View rootView;
    private PridaliaCustomButton   continueButton;
    private PridaliaCustomTextview emailText;
    private PridaliaCustomTextview phoneText;
    private PridaliaCustomTextview agreementLabel;
    private PridaliaCustomRelativeLayout termsConditionLayer;
    /**
     * Screen to navigate to after a successful response, read from the fragment arguments; it
     * stays null when there are no arguments.
     */
    private Class<?>             nextScreen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        try
        {
            // Setup runs only on the first creation, so the session's current activity and
            // fragment are also set only then, not when the view is reused from the back stack.
            if (rootView == null)
            {
                View layout = inflater.inflate(R.layout.pop_login_registartion, container, false);
                this.rootView = layout;

                SessionState2.getInstance().setCurrentActivity(getActivity());
                SessionState2.getInstance().setCurrentFragment(this);

                initControls();
                methodInitialization();
            }

            return rootView;
        }
        catch (RegistrationException e)
        {

            return null;
        }
    }

    /**
     * Must run before methodInitialization, which uses every widget field assigned here.
     */
    private final void initControls()
    {
        BankingUtils.prepareActivity(getActivity());
        BankingUtils.prepareView(getActivity(), rootView);

        if (!BankingUtils.isNull(getArguments()))
        {
            nextScreen = (Class<?>) getArguments().getSerializable(R$1.toString("", 27));
        }

        continueButton = (PridaliaCustomButton) rootView.findViewById(R.id.primaryButton);
        ValidationUtils2.resetButton(continueButton);
        continueButton.setText(getResources().getString(R.string.pop_login_continueLabel));

        emailText = (PridaliaCustomTextview) rootView.findViewById(R.id.emailtext);
        phoneText = (PridaliaCustomTextview) rootView.findViewById(R.id.phonenumbertext);
        agreementLabel = (PridaliaCustomTextview) rootView.findViewById(R.id.agreementLable);

        termsConditionLayer = (PridaliaCustomRelativeLayout) rootView.findViewById(R.id.terms_condition_layer);
    }

    private final void methodInitialization()
    {
        // The SSO data must already be in the session, because it is dereferenced on the next line
        // before the later null checks run.
        PopSsoData ssoData = (PopSsoData) SessionState2.getInstance().getAttribute(R$1.toString("", 255));

        if (ssoData.getProcessSSOKeyWSRs().getShowAgreement())
        {
            agreementLabel.setVisibility(View.VISIBLE);

            String termsData01 = getResources().getString(R.string.pop_login_termsOfService01);
            StringBuilder htmlString = new StringBuilder();
            htmlString.append(getResources().getString(R.string.pop_login_termsOfService02));
            htmlString.append("");

            String termsData = htmlString.toString();
            htmlString = new StringBuilder();
            // The link markup wraps the second terms string in a colored element, using the common
            // link color from resources.
            htmlString.append(XorStrings.getChars(441, ""));
            htmlString.append(ResourceUtils.getColor(getResources(), R.color.common_link_color, getActivity())).append("");
            htmlString.append(termsData);
            htmlString.append(R$1.toString("", 168));

            // The span covers a fixed range from character 65 to one before the end of the
            // converted HTML text, so the clickable area depends on the length of the first terms
            // string and must be kept in step with it.
            SpannableString ss = new SpannableString(ResourceUtils.toHtml(termsData01 + " " + htmlString.toString()));
            ss.setSpan(new MyClickableSpan(ss), 65, ss.length() - 1, 0);
            agreementLabel.setText(ss);

            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            agreementLabel.setMovementMethod(LinkMovementMethod.getInstance());
            agreementLabel.setLongClickable(false);
            agreementLabel.setClickable(true);

            // With touch exploration on, the whole label opens the terms instead of the span
            if ((!BankingUtils.isNull(accessManager)) && (isTalkBack))
            {
                // The surrounding layer is made clickable too, so touch exploration can reach the
                // label's listener.
                termsConditionLayer.setClickable(true);
                agreementLabel.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        TermsCondtions fragment = new TermsCondtions();
                        replaceFragment(fragment, sessionHolder.getSessionId(), true);
                    }
                });
            }
        }
        else
        {
            agreementLabel.setVisibility(View.GONE);
        }

        if (!BankingUtils.isNull(ssoData) && (!BankingUtils.isNull(ssoData.getProcessSSOKeyWSRs().getUserData())) && (!BankingUtils.isNull(ssoData.getProcessSSOKeyWSRs().getUserData().getEmailInfo())))
        {
            try
            {
                EmailInfo[] emails = ssoData.getProcessSSOKeyWSRs().getUserData().getEmailInfo();
                // Each entry overwrites the field, so with several emails only the last one is
                // shown. An exception part-way through is logged and keeps the text set so far.
                for (EmailInfo e : emails)
                {
                    emailText.setText(e.getEmail().getValue());
                    emailText.setHint("");
                }
            }
            catch (Exception e)
            {
                DebugLog2.logInfo(XorStrings.getChars(3, ""), XorStrings.getChars(3, "") + e.getMessage());
            }
        }

        if (!BankingUtils.isNull(ssoData) && (!BankingUtils.isNull(ssoData.getProcessSSOKeyWSRs().getUserData())) && (!BankingUtils.isNull(ssoData.getProcessSSOKeyWSRs().getUserData().getContactInfo().getPhoneInfo())))
        {
            try
            {
                PhoneInfo[] phoneInfo = ssoData.getProcessSSOKeyWSRs().getUserData().getContactInfo().getPhoneInfo();
                // As with email, the last phone number wins; each number is sanitized before it is
                // displayed.
                for (PhoneInfo e : phoneInfo)
                {
                    phoneText.setText(BankingUtils.sanitizeInput(e.getPhoneNumber()));
                    phoneText.setHint("");
                }
            }
            catch (Exception e)
            {
                DebugLog2.logInfo(XorStrings.getChars(8, ""), R$1.toString("", 31) + e.getMessage());
            }
        }
        // The listener is attached only after the fields are filled.
        continueButton.setOnClickListener(this);
    }

    /**
     * Shows the terms alert. The request is sent only from the dialog's button callback, never
     * when the alert first appears.
     */
    private void showAlert(String titleText, String alerText1)
    {
        try
        {
            BankingUtils.showAlert(getActivity(), titleText, R.drawable.payment_failure, alerText1, R$1.toString("", 14), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                    CookieStore authCookie = (CookieStore) SessionState2.getInstance().getAttribute(XorStrings.getChars(-50, ""));
                    PopAsyncLoginParam popAsyncLogin;
                    // A stored cookie store selects the POST constructor that carries the cookies;
                    // without one, the three-argument form is used.
                    if (authCookie != null)
                    {
                        popAsyncLogin = new PopAsyncLoginParam(LoginRegistration.this, R$1.toString("", 82), XorStrings.getChars(525, ""), PopWebServiceClient.RequestMethod.POST, authCookie);
                    }
                    else
                    {
                        popAsyncLogin = new PopAsyncLoginParam(LoginRegistration.this, XorStrings.getChars(5, ""), R$1.toString("", 315));
                    }

                    String sessionID = (String) SessionState2.getInstance().getAttribute(XorStrings.getChars(-67, ""));
                    ArrayList<BasicNameValuePair> nameValPairs = new ArrayList<BasicNameValuePair>();
                    nameValPairs.add(new BasicNameValuePair(XorStrings.getChars(513, ""), R$1.toString("", 95)));
                    // The session ID from the session is trimmed before it is sent as the second
                    // form pair.
                    nameValPairs.add(new BasicNameValuePair(XorStrings.getChars(6, ""), sessionID.trim()));

                    popAsyncLogin.execute(new ArrayList[] {nameValPairs});
                }
            }, false);
        }
        catch (RegistrationException e)
        {
        }
    }

    /**
     * Always returns a new Result. Null input gives success false. A failed input gives success
     * false with no navigation. A success with a server error message gives success false and that
     * message as the alert, while the navigation flags are still set. A success without an error
     * gives success true and navigation.
     */
    public Result manageAggreementDetails(Result result)
    {
        Result mResult = new Result();
        String errorMsg = "";

        if (result != null)
        {
            try
            {
                if (result.isSuccess())
                {
                    // The old session entry is removed before the parsed SSO data is stored, and
                    // the new data is stored even when it carries an error message.
                    SessionState2.getInstance().removeAttribute(R$1.toString("", 106));
                    String responseData = result.getSuccessMessage();
                    PopSsoData ssoData = (PopSsoData) ProcessWebServiceData.process(responseData, new PopSsoData());

                    if ((!BankingUtils.isNull(ssoData)) && (!BankingUtils.isNull(ssoData.getProcessSSOKeyWSRs())) && (!BankingUtils.isNull(ssoData.getProcessSSOKeyWSRs().getErrorMsg())))
                    {
                        errorMsg = BankingUtils.transliterateText(ssoData.getProcessSSOKeyWSRs().getErrorMsg());
                    }
                    SessionState2.getInstance().setAttribute(XorStrings.getChars(-25, ""), ssoData);

                    // A null parse result throws here and lands in the catch, so the navigation
                    // flags are never set for it.
                    PopWebServiceClient.setSessionInfo(ssoData.getUserSessionID());

                    if (!BankingUtils.isNull(nextScreen))
                    {
                        mResult.setNextScreen(nextScreen);
                    }
                    // Always true at this point, since this branch runs only for a successful
                    // result.
                    mResult.setToNavigateTonextScreen(result.isSuccess());
                }
            }
            catch (Exception e)
            {
                DebugLog2.logInfo(XorStrings.getChars(92, ""), R$1.toString("", 6) + e.getMessage());
            }
        }
        if (!BankingUtils.isBlank(errorMsg))
        {
            mResult.setSuccess(false);
            mResult.setAlertMessage(errorMsg);
            return mResult;
        }
        // Reached with no error message. If an exception was logged above, success still mirrors
        // the input result.
        mResult.setSuccess(result != null && result.isSuccess());
        return mResult;
    }

    /**
     * Span that opens the terms fragment. Its constructor ignores the string it is given.
     */
    private class MyClickableSpan extends ClickableSpan
    {

        public MyClickableSpan(SpannableString ss)
        {
        }

        @Override
        public void onClick(View v)
        {
            TermsCondtions fragment = new TermsCondtions();
            replaceFragment(fragment, sessionHolder.getSessionId(), true);
        }

        /**
         * Overriding without calling super skips ClickableSpan's default link color and underline,
         * so the color comes only from the HTML markup.
         */
        @Override
        public void updateDrawState(TextPaint paint)
        {
            try
            {
                paint.setUnderlineText(false);
            }
            catch (RegistrationException e)
            {
            }
        }
    }

    /**
     * Only when the session is inactive does back run a session reset with code 102 and the
     * default back handling. While the session is active, the back press does nothing.
     */
    @Override
    public void onBackPress()
    {
        if (!SessionState2.getInstance().isActive())
        {
            SessionLogoutTask sesionLougout = new SessionLogoutTask(this.getActivity(), 102);
            sesionLougout.runSessionReset();
            super.onBackPress();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The toolbar is set on every resume, including a return from the terms fragment.
        setupToolbar(rootView, getResources().getString(R.string.pop_login_signupLabel));
    }

    @Override
    public void onClick(View v)
    {
        // Only the continue button is registered with this listener.
        if (v == continueButton)
        {
            showAlert(getResources().getString(R.string.terms_conditions_title), getResources().getString(R.string.bp_terms_conditions));
        }
    }
}
