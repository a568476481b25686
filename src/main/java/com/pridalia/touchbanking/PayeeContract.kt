/*
 * Pairs a presenter, which is given a view through attachView and is asked to load or retry, with
 * a view that shows progress, payees with all bills, or an error.
 */
package com.pridalia.touchbanking

interface PayeeContract {

    interface Presenter : PresenterBase {
        fun attachView(view: PayeeView)
        fun loadPayees()
        fun onRetry()
    }

    interface PayeeView {
        fun showProgress()
        fun hideProgress()
        fun showPayees(payees: List<PayeeBills>, allBills: List<BillPayment>)
        fun showError(errorInfo: ItemInfo)
    }

}
