/*
 * Declares the presenter and view pair for reviewing one recurring transfer. The presenter is
 * given a view and a transfer, registers for events, and turns actions and results into show and
 * hide calls on the view.
 */
package com.pridalia.touchbanking

interface ReviewContract {

    interface ReviewPresenter {

        fun load()

        fun setProgressVisible(visible: Boolean)

        fun onEvent(activity: ConfirmAction)

        fun unregister()

        fun dismiss()

        fun notify(action: ConfirmAction)

        fun instantiate(): Boolean

        fun attach(view: ReviewView, transfer: RecurringTransfer)

        fun register()
    }

    interface ReviewView {

        fun showDraft()

        fun hideLoading()

        fun showCancelled()

        fun showConfirmation()

        fun showSuccess()

        fun showError(error: ItemInfo)

        fun showTransfer(transfer: RecurringTransfer)

        fun showEmpty()

        fun showSubmitted()

        fun showResultCode(resultCode: Int)

        fun showLoading()
    }
}
