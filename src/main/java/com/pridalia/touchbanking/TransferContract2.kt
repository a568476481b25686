/*
 * Declares the transfer-list presenter, which extends PresenterBase and takes list responses, a
 * stream of transfers and result codes, and the view it updates with items, errors, retry, empty
 * and loading states.
 */
package com.pridalia.touchbanking

import rx.Observable

interface TransferContract2 {
    interface TransferPresenter : PresenterBase {

        fun onListLoaded(response: TransferListResponse)

        fun bindTransfers(transfers: Observable<RecurringTransfer>)

        fun attachView(view: TransferView)

        fun reset()

        fun handleResultCode(resultCode: Int)
    }

    interface TransferView {

        fun showError(error: ItemInfo)

        fun showRetry()

        fun showLoading()

        fun hideLoading()

        fun showItems(items: List<RecurringTransfer>)

        fun showEmpty()

        fun showNext()

        fun showTransfer(transfer: RecurringTransfer)
    }
}
