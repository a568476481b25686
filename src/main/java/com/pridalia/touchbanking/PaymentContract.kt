/*
 * Declares the presenter and view roles of a scheduled-payment screen; the presenter also takes
 * challenge results, and the view also acts as a ResultCallback.
 */
package com.pridalia.touchbanking

interface PaymentContract {
    interface PaymentPresenter : PresenterBase, ChallengeResultListener {

        fun setPayment(payment: ScheduledPayment)

        fun attachView(view: PaymentView)

        fun confirmPayment(payment: ScheduledPayment)

        fun updatePayment(payment: ScheduledPayment)
    }


    interface PaymentView : ResultCallback {
        fun showPayment(payment: ScheduledPayment)
        fun showError(error: ItemInfo)
        fun showProgress()
        fun hideProgress()
    }

}
