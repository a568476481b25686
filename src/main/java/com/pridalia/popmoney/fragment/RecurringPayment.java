package com.pridalia.popmoney.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.fsvframework.R;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Recurrence of a send: a frequency and a duration, each picked in SelectFrequencyDurationFragment,
 * which returns the choice here (found by its tag). Each choice is passed on to the send-money form.
 */
public class RecurringPayment extends TouchBankingFragment implements TouchBankingFragment.ActivityResultListener {

    private PridaliaCustomButton frequencyButton;
    private PridaliaCustomButton durationButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout rootView = new LinearLayout(getActivity());
        rootView.setOrientation(LinearLayout.VERTICAL);
        frequencyButton = new PridaliaCustomButton(getActivity());
        frequencyButton.setText(R.string.pop_selectFrequency_title);
        frequencyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOptions(R.array.frequencyArray, true);
            }
        });
        durationButton = new PridaliaCustomButton(getActivity());
        durationButton.setText(R.string.pop_selectDuration_title);
        durationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOptions(R.array.durationArray, false);
            }
        });
        rootView.addView(frequencyButton);
        rootView.addView(durationButton);
        return rootView;
    }

    private void openOptions(int arrayId, boolean showFrequency) {
        SelectFrequencyDurationFragment options = new SelectFrequencyDurationFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(R$1.toString("\u00039\"&", -17),
                new ArrayList<String>(Arrays.asList(getResources().getStringArray(arrayId))));
        args.putBoolean(R$1.toString("~kuvZo{nudl`}", 24), showFrequency);
        options.setArguments(args);
        replaceFragment(options, getSessionId(), true);
    }

    /** The option picked in SelectFrequencyDurationFragment. */
    @Override
    public void onActivityResult(Bundle data) {
        if (data.getBoolean(XorStrings.getChars(3, "ekw@umx\u007fnbnw"))) {
            frequencyButton.setText(data.getString(R$1.toString("azl{~icmvDhbv", 167)));
        } else {
            durationButton.setText(data.getString(XorStrings.getChars(1485, ");=1%;<:\u0001/'=")));
        }
        SendMoney sendMoney = (SendMoney) getActivity().getSupportFragmentManager().findFragmentByTag(SendMoney.class.getName());
        if (sendMoney != null) {
            sendMoney.onRecurring(data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setupToolbar(getView(), getString(R.string.rp_recurrenceConfirmation_title));
    }

    @Override
    public void onBackPress() {
        getActivity().getSupportFragmentManager().popBackStack();
        super.onBackPress();
    }
}
