/*
 * Shows the money menu as a list fragment and sends each tapped item to another fragment. On first
 * view creation it checks a stored flag and may clear preferences. It reads SSO data from the app
 * session and picks one of two menu string arrays from a property of that data, then stores the
 * choice back in the session. When the flag is set, it adds a title bar whose back arrow is
 * hidden. Back press resets the session before the base class handles it.
 */
package com.pridalia.popmoney.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.fsvframework.R;
import com.pridalia.touchbanking.AppSession;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.BaseFragment2;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.SessionLogoutTask;
import com.pridalia.touchbanking.XorStrings;

public class Popmoney extends BaseFragment2 {
    /**
     * Inflated once in onCreateView and then reused; every view lookup in initControls goes
     * through it, so it must be set first.
     */
    private View rootView;
    PridaliaCustomListView menuList;
    private ArrayAdapter<String> adapter;
    /**
     * Loaded from the app session in initControls and read again by the click listener for the
     * hold check and the hold message value.
     */
    PopSsoData ssoData;

    /**
     * Called only from onCreateView, and only while rootView was still null, so this setup runs
     * once per fragment instance.
     */
    private void initControls(){
        this.stringArgs.clear();
        BankingUtils.prepareActivity(getActivity());
        BankingUtils.prepareView(getActivity(), rootView);
        Boolean isHomeEnabledLey = false;

        // The flag stays false when the first stored preference is blank; otherwise it comes from
        // a second key, and parseBoolean turns any text other than "true" (any case) into false.
        if(!BankingUtils.isBlank(prefs.getValue(R$1.toString("", 1815)))) {
            isHomeEnabledLey = Boolean.parseBoolean(super.prefs
                    .getValue(R$1.toString("", 361)));
        }
        // A false flag, including the blank case above, clears the preference store through
        // clear3.
        if(!isHomeEnabledLey){
            super.prefs.clear3();
        }
        AppSession.getInstance().removeAttribute(R$1.toString("", 5));

        ssoData = (PopSsoData)AppSession.getInstance().getAttribute(R$1.toString("", 915));
        // Boolean.valueOf returns TRUE only for "true" in any case, so a missing or other property
        // value selects the not-enabled menu.
        Boolean isHomeEnabled = Boolean.valueOf(BankingUtils.getCePropertyValue(ssoData, XorStrings.getChars(35, "")));
        AppSession.getInstance().setAttribute(R$1.toString("", 114),isHomeEnabled);

        menuList = (PridaliaCustomListView) rootView.findViewById(R.id.menuList);

        // Defined Array values to show in PridaliaCustomListView
        adapter = !BankingUtils.isNull(isHomeEnabled) && isHomeEnabled
                ? new ArrayAdapter<>(getActivity(), R.layout.pop_popmoney_row, R.id.label, getResources().getStringArray(R.array.pop_categoryListHomeEnabled))
                : new ArrayAdapter<>(getActivity(), R.layout.pop_popmoney_row, R.id.label, getResources().getStringArray(R.array.pop_categoryListHomenotEnabled));

        // The click handler matches the displayed text of these array entries against single
        // string resources, so the two must stay in step.
        menuList.setAdapter(adapter);

        // Runs only when the stored flag was true; the back arrow is hidden but still gets a
        // listener.
        if(isHomeEnabledLey) {
            // Add the title bar with its back arrow hidden to the logo container
            PridaliaCustomRelativeLayout pridaliaCustomRelativeLayout = (PridaliaCustomRelativeLayout) rootView.findViewById(R.id.logoContainer);

            LayoutInflater inflator = getActivity().getLayoutInflater();
            View titleBarView = inflator.inflate(R.layout.layout_title_bar_child, null);
            PridaliaCustomTextview backArrow = (PridaliaCustomTextview) titleBarView.findViewById(R.id.pop_to_billpay);
            backArrow.setVisibility(View.GONE);
            // The title bar wraps its content and sits at the right of the logo container,
            // centred.
            RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            titleBarView.setLayoutParams(lParams);
            pridaliaCustomRelativeLayout.addView(titleBarView);

            backArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        onBackPress();
                    } catch (Popmoney$ParseException parseException){/*Do Nothing*/}
                }
            });
        }

        // Branches compare the item text, ignoring case, with string resources in a fixed order;
        // the first match wins.
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView Clicked item value
                String itemValue = menuList.getItemAtPosition(position).toString();
                boolean isHold = false;
                // Checked on every click, but the result is used only in the final branch.
                if(BankingUtils.hasFraudRiskStatus(ssoData,getActivity())){
                    isHold = true;
                }

                if (itemValue.equalsIgnoreCase(getResources().getString(R.string.pop_sendmoney))) {
                    replaceFragment(new SendMoney(), getSessionId(), true);
                } else if (itemValue.equalsIgnoreCase(getResources().getString(R.string.pop_requestmoney))) {
                    DebugLog2.logVerbose(R$1.toString("", 1225), R$1.toString("", 715));
                    // A stored preference and the static selected contacts are cleared, so an
                    // earlier selection does not carry into the new request screen.
                    prefs.remove(R$1.toString("", -39));
                    RequestMoneyContact.selectedContacts.clear();
                    RequestMoney requestMoneyFrag = new RequestMoney();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(R$1.toString("", 6), XorStrings.getChars(45, ""));
                    requestMoneyFrag.setArguments(bundle);
                    replaceFragment(requestMoneyFrag, sessionHolder.getSessionId(), true);
                } else if (itemValue.equalsIgnoreCase(getResources().getString(R.string.pop_todo))) {
                    replaceFragment(new Overview(), getSessionId(), true);
                } else if (itemValue.equalsIgnoreCase(getResources().getString(R.string.pop_activity))) {
                    // A session attribute is set before the history screen opens.
                    AppSession.getInstance().setAttribute(R$1.toString("", 46), R$1.toString("", 3021));
                    replaceFragment(new PopUserHistory(), getSessionId(), true);
                } else if (itemValue.equalsIgnoreCase(getResources().getString(R.string.pop_preference))) {
                    replaceFragment(new Preferences(), getSessionId(), true);
                } else  {
                    // Text that matches no known item shows an alert only when the profile has a
                    // fraud risk status; otherwise the click does nothing.
                    if(isHold) {
                        String message = getResources().getString(R.string.profile_on_hold_msg);
                        // A token in the hold message is replaced with a property value read from
                        // the SSO data.
                        message = message.replace(R$1.toString("", 13),
                                BankingUtils.getCePropertyValue(ssoData, XorStrings.getChars(97, "")));
                        showAlert(XorStrings.getChars(151, ""),message);
                    }
                }
            }

        });
    }


    /**
     * Show an alert dialog for given title and message
     *
     * @param title
     *            Alert Title
     * @param message
     *            Alert message
     */
    final void showAlert(String title, String message) {
        try {
            // Shows a failure icon, one button label and a listener that only dismisses the
            // dialog; any Popmoney$ParseException here is swallowed.
            BankingUtils.showAlert(getActivity(), title, R.drawable.payment_failure, message,
                    XorStrings.getChars(399, ""),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            try {
                                arg0.dismiss();
                            } catch (Popmoney$ParseException parseException){/*Do Nothing*/}
                        }
                    }, false);
        } catch (Popmoney$ParseException parseException){/*Do Nothing*/}
    }

    @Override
    public void onBackPress(){
        try {
            // The session reset runs before the base back handling; if the reset throws
            // Popmoney$ParseException, super.onBackPress is skipped.
            new SessionLogoutTask(getActivity(), 102).runSessionReset();
            super.onBackPress();
        } catch (Popmoney$ParseException parseException){/*Do Nothing*/}
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Because the view is cached, registering the current activity and fragment and running
        // initControls happen only on the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.pop_popmoney, container, false);
            AppSession.getInstance().setCurrentActivity(getActivity());
            AppSession.getInstance().setCurrentFragment(this);
            initControls();
        }

        return rootView;
    }

    @Override
    public void onResume(){
        super.onResume();
        // Unlike the one-time setup, focus and the toolbar title are renewed on every resume.
        refocus();
        setupToolbar(rootView, getResources().getString(R.string.pop_menu));
    }
}
