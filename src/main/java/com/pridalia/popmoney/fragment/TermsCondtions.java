package com.pridalia.popmoney.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.volley.R$1;
import com.pridalia.fsvframework.R;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.BaseFragment2;

/**
 * 
 * This class provides the View for displaying the terms and conditions fragment which is responsible for the following functions.
 * 
 * 1. Inflate the terms of condition module.
 * 2. Display the terms and condition in a web view.
 *
 */
public class TermsCondtions extends BaseFragment2{

    private View rootView;

    /**
     * Pops this fragment off the back stack before the base back handling runs. A
     * BackNavigationException from either call is swallowed, so back press never propagates it.
     */
    @Override
    public void onBackPress() {

        try {
            currentActivity.getSupportFragmentManager().popBackStack();
            super.onBackPress();
        } catch (BackNavigationException e) {
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the layout's root params are not applied. A new view is
        // inflated on every call.
        rootView = inflater.inflate(R.layout.pop_termsofcondition, null);
        BankingUtils.prepareActivity(getActivity());
        BankingUtils.prepareView(getActivity(), rootView);

        WebView rootWebView = rootView.findViewById(R.id.pop_webView);



        rootWebView.loadUrl(R$1.toString("qqu\u007f!321~neplmaYf{zo\u007f#ikiqd~gKtqe}|w~ri0w4,.", 23));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The toolbar title is set on every resume, so it is restored each time this fragment
        // returns to the front.
        setupToolbar(rootView, getResources().getString(R.string.pop_termsofservice));
    }


}
