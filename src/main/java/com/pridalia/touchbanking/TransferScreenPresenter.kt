/*
 * Loads the transfer list and opens transfers chosen from a stream, and is registered on the bus
 * between onStart and onPrimary. handleResultCode starts a list fetch, and its reply arrives in
 * onListLoaded and is cached in the shared TransferList. A recurring transfer opened before any
 * schedule is loaded is kept in the transfer field while refresh fetches capabilities.
 * onSaveResult then stores the schedule and shows the kept transfer.
 */
package com.pridalia.touchbanking

import com.pridalia.touchbanking.TransferContract2.TransferPresenter
import com.pridalia.touchbanking.TransferContract2.TransferView
import com.google.inject.Inject
import org.greenrobot.eventbus.Subscribe
import rx.Observable

class TransferScreenPresenter @Inject constructor(
    private val registry: BusRegistrar,
    private val navigator: TransferService,
    private val repository: TransferFormState,
    private val list: TransferList,
    private val state: UserSession
) : TransferPresenter {

    private lateinit var view: TransferView
    private var transfer: RecurringTransfer? = null

    override fun onStart() = registry.register(this)

    override fun handleResultCode(resultCode: Int) {
        when (resultCode) {
            // With CODE_NONE and cached items, the cache is shown and no fetch is made. An empty
            // cache, and every other code after its own view call, falls through to a reload.
            ResultCodes.CODE_NONE -> if (list.items.isNotEmpty()) {
                view.showItems(list.items)
                return
            }
            ResultCodes.CODE_NEXT -> view.showNext()
            ResultCodes.CODE_ERROR -> view.showRetry()
        }
        view.showLoading()
        navigator.getInstances()
    }

    @Subscribe
    override fun onListLoaded(response: TransferListResponse) {
        view.hideLoading()
        if (response.isSuccessful) {
            if (response.result.isNotEmpty()) {
                list.addItems(response.result)
                view.showItems(list.items)
            } else view.showEmpty()
        } else view.showError(response.buildResult())
    }

    @Subscribe
    internal fun onSaveResult(result: TransferConfigErrorParser) {
        if (result.isSuccessful) {
            repository.setSchedule(result.result)
            // This depends on bindTransfers having stored a transfer before the result arrives.
            view.showTransfer(transfer!!)
        } else view.showError(result.buildResult())
        view.hideLoading()
    }

    override fun bindTransfers(transfers: Observable<RecurringTransfer>) {
        transfers.subscribe { transfer ->
            if (state.accessMode() != UserSession.AccessMode.VIEW_ONLY){
                // A recurring transfer is held back until the schedule has been loaded
                if (transfer.isRecurring && repository.schedule == null) {
                    this.transfer = transfer
                    refresh()
                    return@subscribe
                }
            }

            view.showTransfer(transfer)
        }
    }

    override fun attachView(view: TransferView) {
        this.view = view
    }

    override fun onPrimary() = registry.unregister(this)

    override fun reset() {
        repository.reset()
        list.clearItems()
    }

    private fun refresh(){
        view.showLoading()
        navigator.getCapabilities()
    }
}
