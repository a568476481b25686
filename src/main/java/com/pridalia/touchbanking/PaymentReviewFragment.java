/*
 * Shows a payment request read from its arguments and submits it through a presenter fetched from
 * ServiceLocator, which answers through the Navigator methods this class implements. onPrimary
 * disables Send and shows the loading view, goHome hides it, showErrorDialog re-enables Send, and
 * showTransferResult prints the confirmation. When the presenter asks for a step-up through
 * showAlert, the URL and challenge are kept and a step-up activity is started. A successful result
 * hands them back to presenter.showMessage. The presenter runs between onStart and onStop.
 */
package com.pridalia.touchbanking;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pridalia.popmoney.R;

import java.text.DateFormat;

import nz.co.lorvario.phone.shared.components.stepup.SharedStepUpAuthenticationActivity;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * Stand-in for the missing review screen of a person-to-person payment: shows the payee, the
 * account, the amount, the fee and the delivery date; Send submits it through the confirmation
 * presenter, which reports back through the Navigator calls.
 */
public class PaymentReviewFragment extends BaseFragment4 implements PaymentContract4.Navigator {
    public static final String TAG = PaymentReviewFragment.class.getSimpleName();
    private static final String ARG_PAYMENT = "payment";
    /**
     * Request code that ties the step-up activity's result to this fragment in onActivityResult.
     */
    private static final int STEP_UP_REQUEST = 1001;

    private PaymentRequest payment;
    private PaymentContract4.PresenterContract presenter;
    private HostActivity host;
    private TextView resultText;
    private Button sendButton;
    /**
     * Kept from showAlert until the step-up returns; while null, a step-up result goes to super.
     */
    private String challengeUrl;
    private AuthChallenge challenge;

    public static PaymentReviewFragment newInstance(PaymentRequest payment) {
        PaymentReviewFragment fragment = new PaymentReviewFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PAYMENT, payment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must hold a payment (see newInstance); onCreateView reads its payee, endpoint
        // and account without null checks.
        payment = (PaymentRequest) getArguments().getSerializable(ARG_PAYMENT);
        presenter = ServiceLocator.getInstance(PaymentContract4.PresenterContract.class);
        // The navigator is set in onCreate, before the view exists; sendButton and resultText are
        // only assigned in onCreateView.
        presenter.setNavigator(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_review, container, false);
        ((TextView) view.findViewById(R.id.ReviewPayeeText)).setText(payment.getPayee().getDisplayName());
        ((TextView) view.findViewById(R.id.ReviewEndpointText)).setText(payment.getEndpoint().getEndpointText());
        ((TextView) view.findViewById(R.id.ReviewAccountText)).setText(payment.getAccount().getDisplayAccountName());
        ((TextView) view.findViewById(R.id.ReviewAmountText)).setText(LimitFormatter.formatCurrencyAmount(getContext(), payment.getAmount()));
        ((TextView) view.findViewById(R.id.ReviewFeeText)).setText(LimitFormatter.formatCurrencyAmount(getContext(), payment.getFee()));
        ((TextView) view.findViewById(R.id.ReviewDateText)).setText(payment.getDate() == null ? "" : DateFormat.getDateInstance().format(payment.getDate()));
        resultText = (TextView) view.findViewById(R.id.ReviewResultText);
        sendButton = (Button) view.findViewById(R.id.ReviewSendButton);
        // Send passes the whole PaymentRequest to presenter.setAccount.
        sendButton.setOnClickListener(v -> presenter.setAccount(payment));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // host is assigned here and used by goBack and finishFlow.
        host = FragmentHost.resolveHost(this);
        host.configureToolbar(false, false, true);
        host.refreshToolbar();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart2();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onPrimary();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three must hold: the step-up request code, RESULT_OK and a stored URL; anything
        // else, such as a cancelled step-up, goes to super.
        if (requestCode == STEP_UP_REQUEST && resultCode == android.app.Activity.RESULT_OK && challengeUrl != null) {
            presenter.showMessage(challengeUrl, challenge);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** The payment is being submitted. */
    @Override
    public void onPrimary() {
        sendButton.setEnabled(false);
        LoadingViewHelper.show(getActivity());
    }

    @Override
    public void openSettings() {
        // Hides Send without disabling it; nothing in this class shows it again.
        sendButton.setVisibility(View.GONE);
    }

    /** The server asks for a step-up before it takes the payment. */
    @Override
    public void showAlert(String url, AuthChallenge challenge) {
        this.challengeUrl = url;
        this.challenge = challenge;
        // The fields are set before launch, so they are in place when onActivityResult runs.
        SharedStepUpAuthenticationActivity.launch(this, STEP_UP_REQUEST);
    }

    @Override
    public void showErrorDialog(ItemInfo itemInfo) {
        // Send is turned back on, undoing onPrimary.
        sendButton.setEnabled(true);
        ServiceLocator.getInstance(DialogController.class).showItemDialog(getContext(), itemInfo);
    }

    @Override
    public void showTransferResult(PaymentDeliveryInfo receipt) {
        // The string takes the confirmation number, then the expected delivery date.
        resultText.setText(getString(R.string.popmoney_msgPaymentSent, receipt.getConfirmationNumber(), receipt.getExpectedDeliveryDisplayDate()));
        resultText.setVisibility(View.VISIBLE);
    }

    @Override
    public void goBack() {
        host.goBack();
    }

    /** Every answer of the server ends here: the loading view goes. */
    @Override
    public void goHome() {
        LoadingViewHelper.hide(getActivity());
    }

    @Override
    public void finishFlow() {
        // Ends the flow the same way goBack does, by calling host.goBack.
        host.goBack();
    }
}
