package com.pridalia.popmoney.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.dto.AccountPairService;
import com.pridalia.common.dto.GetAccountServicesWSRs;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.fsvframework.R;
import com.pridalia.popmoney.wsutils.AccountPairServicesAsyncHelper;
import com.pridalia.popmoney.wsutils.ProcessWebServiceData;
import com.pridalia.popmoney.wsutils.Result;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.DeliveryDateListener;
import com.pridalia.touchbanking.DeliveryFeeListener;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The send-money form: recipient (picked in SendMoneyContact or AddContact), amount, delivery
 * speed (loaded for the recipient), optional recurrence (RecurringPayment); Review opens
 * SendMoneyReview. Pickers hand their choice back through onRecurring.
 */
public class SendMoney extends TouchBankingFragment
        implements TouchBankingFragment.RecurringListener, DeliveryDateListener, DeliveryFeeListener {

    private PridaliaCustomButton recipientButton;
    private PridaliaCustomEdittext amountField;
    private Spinner speedSpinner;
    private final List<String> speeds = new ArrayList<String>();
    private ArrayAdapter<String> speedAdapter;
    private String recipientName;
    private String recipientToken;
    private String frequency;
    private String duration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SessionState2.getInstance().setCurrentActivity(getActivity());
        SessionState2.getInstance().setCurrentFragment(this);
        LinearLayout rootView = new LinearLayout(getActivity());
        rootView.setOrientation(LinearLayout.VERTICAL);
        recipientButton = new PridaliaCustomButton(getActivity());
        recipientButton.setText(recipientName != null ? recipientName : getString(R.string.BP_Common_AddContacts));
        recipientButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(new SendMoneyContact(), getSessionId(), true);
            }
        });
        amountField = new PridaliaCustomEdittext(getActivity());
        amountField.setHint(R.string.pop_requestmoney_amount);
        speedSpinner = new Spinner(getActivity());
        speedAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, speeds);
        speedSpinner.setAdapter(speedAdapter);
        PridaliaCustomButton recurringButton = new PridaliaCustomButton(getActivity());
        recurringButton.setText(R.string.tn_make_recurring);
        recurringButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(new RecurringPayment(), getSessionId(), true);
            }
        });
        PridaliaCustomButton reviewButton = new PridaliaCustomButton(getActivity());
        reviewButton.setText(R.string.next);
        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openReview();
            }
        });
        rootView.addView(recipientButton);
        rootView.addView(amountField);
        rootView.addView(speedSpinner);
        rootView.addView(recurringButton);
        rootView.addView(reviewButton);
        return rootView;
    }

    /** A recipient (name + token) from a contact picker, or a frequency/duration from RecurringPayment. */
    @Override
    public void onRecurring(Bundle data) {
        String name = data.getString(R$1.toString("", 1575));
        if (!BankingUtils.isBlank(name)) {
            recipientName = name;
            recipientToken = data.getString(XorStrings.getChars(5, ""));
            if (recipientButton != null) {
                recipientButton.setText(name);
            }
            loadDeliverySpeeds();
        } else if (data.getBoolean(XorStrings.getChars(3, "ekw@umx\u007fnbnw"))) {
            frequency = data.getString(R$1.toString("azl{~icmvDhbv", 167));
        } else {
            duration = data.getString(XorStrings.getChars(1485, ");=1%;<:\u0001/'="));
        }
    }

    @Override
    public void setContactFromIntent(Bundle extras) {
        onRecurring(extras);
    }

    private void loadDeliverySpeeds() {
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair(XorStrings.getChars(5, ""), recipientToken));
        new AccountPairServicesAsyncHelper(this, XorStrings.getChars(191, ""), R$1.toString("", 6), true, this)
                .execute(params);
    }

    /** The speeds the account-pair services reply offers; the reply is kept in the session data. */
    public List<String> getDeliverySpeed(Result result) {
        List<String> found = new ArrayList<String>();
        GetAccountServicesWSRs services = (GetAccountServicesWSRs) ProcessWebServiceData.process(
                result.getSuccessMessage(), new GetAccountServicesWSRs());
        if (services == null || services.getAccountPairServiceList() == null
                || services.getAccountPairServiceList().getAccountPairService() == null) {
            return found;
        }
        PopSsoData ssoData = (PopSsoData) SessionState2.getInstance().getAttribute(R$1.toString("", 3));
        if (ssoData != null) {
            ssoData.setGetAccountServicesWSRs(services);
        }
        for (AccountPairService service : services.getAccountPairServiceList().getAccountPairService()) {
            if (!BankingUtils.isBlank(service.getSpeed()) && !found.contains(service.getSpeed())) {
                found.add(service.getSpeed());
            }
        }
        return found;
    }

    private void showSpeeds(List<String> list) {
        speeds.clear();
        speeds.addAll(list);
        if (speedAdapter != null) {
            speedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUpdateDate(List<String> dates) {
        showSpeeds(dates);
    }

    @Override
    public void onUpdateFee(List<String> fees) {
        showSpeeds(fees);
    }

    @Override
    public void onEmptyDeliveySpeedUpdate(List<String> list) {
        showSpeeds(list);
        new BankingUtils().showErrorDialog(getContext(), R$1.toString("", 2793), XorStrings.getChars(-5, ""));
    }

    @Override
    public void onUpdateIntent() {
        openReview();
    }

    private void openReview() {
        String amount = amountField.getText().toString().trim();
        if (BankingUtils.isBlank(recipientToken) || !BankingUtils.isValidAmount(amount) || speedSpinner.getSelectedItem() == null) {
            new BankingUtils().showErrorDialog(getContext(), "", getString(R.string.send_money_failure_empty_response));
            return;
        }
        Bundle args = new Bundle();
        args.putString(SendMoneyReview.NAME, recipientName);
        args.putString(SendMoneyReview.TOKEN, recipientToken);
        args.putString(SendMoneyReview.AMOUNT, BankingUtils.normalizeAmount(amount));
        args.putString(SendMoneyReview.SPEED, speedSpinner.getSelectedItem().toString());
        args.putString(SendMoneyReview.FREQUENCY, frequency);
        args.putString(SendMoneyReview.DURATION, duration);
        SendMoneyReview review = new SendMoneyReview();
        review.setArguments(args);
        replaceFragment(review, getSessionId(), true);
    }

    @Override
    public void onResume() {
        super.onResume();
        setupToolbar(getView(), getString(R.string.pop_sendmoney));
    }

    @Override
    public void onBackPress() {
        if (!SessionState2.getInstance().isActive()) {
            getActivity().getSupportFragmentManager().popBackStack();
            super.onBackPress();
        }
    }
}
