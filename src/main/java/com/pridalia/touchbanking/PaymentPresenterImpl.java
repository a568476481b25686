/*
 * Drives the payment speed screen by feeding payment requests and picked speeds from Rx streams to
 * the attached PaymentView. bindStreams subscribes so that each PaymentRequest shows its line
 * items as speeds. Each picked speed is paired with the latest request by PaymentCombiner, filled
 * in by buildPayment, and then shown as a result or as details depending on the REVIEW_PAYMENT
 * feature flag. attachView must run before bindStreams, because bindStreams and the callbacks use
 * the view field directly.
 */
package com.pridalia.touchbanking;

import com.google.inject.Inject;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import rx.Observable;
import rx.subjects.PublishSubject;

public class PaymentPresenterImpl implements PaymentContract3.PaymentPresenter {
    private PaymentContract3.PaymentView view;
    private PopMoneyMessages paymentService;

    @Inject
    public PaymentPresenterImpl(PopMoneyMessages paymentService) {
        this.paymentService = paymentService;
    }

    /**
     * withLatestFrom emits only when a speed is picked after paymentStream has emitted at least
     * once. A speed picked before any request arrives is dropped, and each emission pairs the
     * speed with the newest request.
     */
    @Override
    public void bindStreams(Observable<PaymentRequest> paymentStream, PublishSubject<PaymentSpeed> speedsStream) {

        // When a speed is picked, update the PaymentRequest with
        // the delivery fee amount and date to complete the setup
        Observable<PaymentRequest> requestWithDeliveryStream =
                speedsStream.withLatestFrom(paymentStream, PaymentCombiner.COMBINER);
        // Each completed request goes through PaymentResultAction to showPaymentOrError.
        requestWithDeliveryStream.subscribe(new PaymentResultAction(this));

        // Shows the delivery-speed header text through the view's showError method before any
        // request is handled.
        view.showError(paymentService.getSelectDeliverySpeedHeader());

        // show the available speeds for each payment request
        paymentStream.subscribe(new PaymentErrorAction(this));
    }

    /**
     * Reads the REVIEW_PAYMENT flag from the UserSession found through ServiceLocator on each
     * call, so a flag change applies from the next picked speed.
     */
    public final void showPaymentOrError(PaymentRequest request) {
        try {
            // show the result when the feature is enabled, otherwise show the details
            UserSession session = ServiceLocator.getInstance(UserSession.class);
            boolean isReviewPaymentEnabled =
                    session.isFeatureEnabled(UserSession.Feature.REVIEW_PAYMENT);

            if (isReviewPaymentEnabled) {
                view.showPaymentResult(request);
            }
            else {
                view.showPaymentDetails(request);
            }
        } catch (PaymentPresenterException e) {
        }
    }

    /**
     * Fills in the given request itself rather than a new one, so the object emitted by
     * paymentStream changes in place. The note gets the speed name, the date gets the UTC delivery
     * date, the amount gets the fee, and the reference id gets the formatted, offset delivery
     * date.
     */
    public static final PaymentRequest buildPayment(PaymentSpeed speed, PaymentRequest payment) {
        PaymentRequest paymentRequest = payment;
        paymentRequest.setNote(speed.getPaymentSpeed());
        paymentRequest.setDate(speed.getExpectedDeliveryDateUtc());
        paymentRequest.setAmount(speed.getExpectedDeliveryFee().getAmount());
        paymentRequest.setReferenceId(
                DateFormatter.formatDate(
                        DateFormatter.applyDeliveryOffset(speed.getExpectedDeliveryDateUtc(),
                                speed.getExpectedDeliveryDisplayDate())));
        return paymentRequest;
    }

    @Override
    public void attachView(PaymentContract3.PaymentView paymentView) {
        try {
            view = paymentView;
        } catch (PaymentPresenterException e) {
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPrimary() {

    }

    /**
     * Shows the request's line items as the list of selectable payment speeds.
     */
    public final void showPaymentDetails(PaymentRequest request) {
        try {
            view.showPaymentSpeeds(request.getLineItems());
        } catch (PaymentPresenterException e) {
        }
    }
}
