package com.pridalia.touchbanking;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Pairs the payment send screen's presenter with its view. The presenter changes the view only
 * through these calls.
 */
public interface PaymentContract3 {
    /**
     * User actions / presenter behaviour
     */
    interface PaymentPresenter extends PresenterBase {
        /**
         * Attach the view to the presenter.
         */
        public void attachView(PaymentView view);

        /**
         * speedStream is a subject, so the view can push speed picks into it. Each pick is
         * combined with the latest payment.
         */
        public void bindStreams(Observable<PaymentRequest> paymentStream, PublishSubject<PaymentSpeed> speedStream);
    }

    /**
     * Update the view for the popmoney send screen.
     */
    interface PaymentView {
        /**
         * Show the available payment speeds
         */
        public void showPaymentSpeeds(List<PaymentSpeed> speeds);

        /**
         * Show the result for a PaymentRequest
         */
        public void showPaymentResult(PaymentRequest result);

        public void showPaymentDetails(PaymentRequest request);

        public void showError(String error);
    }
}
