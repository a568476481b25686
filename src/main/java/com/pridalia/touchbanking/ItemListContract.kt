/*
 * Pairs a paged list view with its presenter: the presenter loads PaymentTransfer pages, exposes
 * the collected items and whether another page exists, and switches the view between loading,
 * list, empty and error states.
 */
package com.pridalia.touchbanking

/**
 * This specifies the contract between the view and the presenter.
 */
interface ItemListContract {
    interface View2 {

        fun showList()

        fun showLoading()

        fun onRequestFinished()

        fun hideLoading()

        fun showEmptyState()

        fun showError(event: ErrorMessagesSource)
    }

    interface Presenter : PresenterBase {

        fun setView(value: View2)

        fun setLoading(active: Boolean)

        fun hasNextPage(): Boolean

        fun getItems(): List<PaymentTransfer>
    }
}
