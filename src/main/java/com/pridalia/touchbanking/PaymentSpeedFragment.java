/*
 * Shows the available payment speeds and a fee or error line, acting as the view half of a
 * presenter contract. The payment request arrives in the arguments and is fed, with a subject of
 * chosen speeds, to the presenter once; the presenter then calls back to show speeds, errors, a
 * review screen, or step-up authentication. Speeds, the request and the error text are kept in
 * fields so a recreated view redraws them. After authentication succeeds, a flag in the arguments
 * makes onResume move on to the review screen.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.R$1;

import java.util.List;

import javax.inject.Inject;

import nz.co.lorvario.phone.shared.components.stepup.SharedStepUpAuthenticationActivity;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The screen to pick the speed of the payment.
 */
public class PaymentSpeedFragment extends BaseFragment4 implements PaymentContract3.PaymentView
{
    public static final String TAG = PaymentSpeedFragment.class.getSimpleName();
    /**
     * A PublishSubject only delivers items emitted after subscription, so speed picks made before
     * bindStreams subscribes are not seen.
     */
    private PublishSubject<PaymentSpeed> speedSubject = PublishSubject.create();
    private PaymentRequest paymentData;
    private RecyclerView speedList;
    private List<PaymentSpeed> paymentSpeeds;
    private TextView feeLabel;
    @Inject
    private PaymentContract3.PaymentPresenter presenter;
    private HostActivity controller;
    private String statusText;
    /**
     * Cleared in onStart; on first display onViewCreated runs before onStart and binds the
     * streams, and later view recreations skip binding.
     */
    private boolean needsInitialLoad = true;

    /**
     * Puts the request in the arguments as a Serializable so it outlives process or configuration
     * recreation.
     */
    public static PaymentSpeedFragment newInstance(PaymentRequest data)
    {
        PaymentSpeedFragment fragment = new PaymentSpeedFragment();
        Bundle args = new Bundle();
        args.putSerializable(R$1.toString("", 3), data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPrimaryText()
    {
        try
        {
            return getString(R.string.popmoney_lblConfirmPaymentSpeed);
        }
        catch(PaymentSpeedFailure ignored)
        {
            return null;
        }
    }

    @Override
    public void showError(String serviceUnavailable)
    {
        try
        {
            statusText = serviceUnavailable;
            feeLabel.setText(serviceUnavailable);
        }
        catch(PaymentSpeedFailure ignored)
        {
        }
    }

    @Override
    public void showPaymentDetails(PaymentRequest paymentSuccess)
    {
        paymentData = paymentSuccess;
        // Opens the review screen through the host with a tag computed at runtime and two true
        // flags.
        controller.showFragment(PaymentReviewFragment.newInstance(paymentData), StringDecoder.getChars(83, ""), true, true);
    }

    @Override
    public void showPaymentResult(PaymentRequest paymentRequest)
    {
        try
        {
            paymentData = paymentRequest;
            // The result comes back to onActivityResult under request code 1001.
            SharedStepUpAuthenticationActivity.launch(this, 1001);
        }
        catch(PaymentSpeedFailure ignored)
        {
        }
    }

    @Override
    public void showPaymentSpeeds(List<PaymentSpeed> speeds)
    {
        // Cached so onViewCreated can rebuild the list after the view is recreated.
        paymentSpeeds = speeds;
        speedList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Auto-measure lets the list size itself to its rows, and disabling nested scrolling keeps
        // it from scrolling separately from its parent.
        speedList.getLayoutManager().setAutoMeasureEnabled(true);
        speedList.setNestedScrollingEnabled(false);
        speedList.setHasFixedSize(false);
        // The adapter gets the same subject passed to presenter.bindStreams, so what it emits
        // reaches the presenter.
        speedList.setAdapter(new PaymentSpeedAdapter(speeds, speedSubject));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only a successful step-up with code 1001 sets a flag in the arguments; navigating is
        // left to onResume, when the fragment is resumed and can start a transaction.
        if(resultCode == Activity.RESULT_OK && requestCode == 1001)
        {
            getArguments().putBoolean(R$1.toString("", 85), true);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state)
    {
        try
        {
            return inflater.inflate(R.layout.fragment_payment_speed, container, false);
        }
        catch(PaymentSpeedFailure ignored)
        {
            return null;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Reads the flag under a runtime-computed key, removes a key, then opens review with the
        // cached request.
        if(getArguments() != null && getArguments().getBoolean(StringDecoder.getChars(481, "")))
        {
            getArguments().remove(R$1.toString("", 163));
            showPaymentDetails(paymentData);
        }
    }

    @Override
    public void onStart()
    {
        try
        {
            super.onStart();
            presenter.start();
            // Set only after presenter.start returns; if a PaymentSpeedFailure escapes first, the
            // next view creation binds again.
            needsInitialLoad = false;
        }
        catch(PaymentSpeedFailure ignored)
        {
        }
    }

    @Override
    public void onStop()
    {
        try
        {
            super.onStop();
            presenter.stop();
        }
        catch(PaymentSpeedFailure ignored)
        {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle state)
    {
        super.onViewCreated(view, state);
        controller = PresenterFactory.resolveHost(this);
        controller.setToolbarVisibility(false, false, true);
        controller.invalidateToolbar();
        speedList = (RecyclerView) view.findViewById(android.R.id.list);
        feeLabel = (TextView) view.findViewById(R.id.PaymentFeeLabel);

        // Keeps a request already set by a presenter callback; otherwise reads it from the
        // arguments.
        if(paymentData == null)
        {
            paymentData = (PaymentRequest) getArguments().getSerializable(StringDecoder.getChars(209, ""));
        }

        // Replays cached speeds and error text before attachView so a recreated view shows them at
        // once.
        if(paymentSpeeds != null)
        {
            showPaymentSpeeds(paymentSpeeds);
        }

        if(statusText != null)
        {
            showError(statusText);
        }

        presenter.attachView(this);

        if(needsInitialLoad)
        {
            // Observable.just emits the single request, while speedSubject carries later
            // selections.
            presenter.bindStreams(Observable.just(paymentData), speedSubject);
        }
    }
}
