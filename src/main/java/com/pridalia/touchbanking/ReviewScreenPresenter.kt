/*
 * Turns bus events and user actions for one recurring transfer into view calls. attach must run
 * first, because the lateinit view and transfer are read by most methods. register and unregister
 * mark the span in which the @Subscribe handlers receive results. notify sends delete requests to
 * the service, and the handlers hide loading and choose success, error or a result code.
 */
package com.pridalia.touchbanking

import com.pridalia.touchbanking.ReviewContract.ReviewPresenter
import com.pridalia.touchbanking.ReviewContract.ReviewView
import com.google.inject.Inject
import org.greenrobot.eventbus.Subscribe

class ReviewScreenPresenter @Inject constructor(
    private val registry: BusRegistrar,
    private val navigator: TransferService,
    private val state: UserSession
) : ReviewPresenter {

    private lateinit var view: ReviewView
    private lateinit var transfer: RecurringTransfer

    override fun load() = view.showLoading()

    @Subscribe
    fun onValidated(validated: InstanceErrorHandler) {
        if (validated.isSuccessful) {
            // On success a recurring transfer is fetched again by its series id, and the early
            // return leaves loading visible until onTransferLoaded hides it.
            if (transfer.isRecurring) {
                navigator.getRecurringTransfer(transfer.recurringTransferId)
                return
            } else
                view.showResultCode(ResultCodes.CODE_NEXT)
        } else
            view.showError(validated.buildResult())

        view.hideLoading()
    }

    @Subscribe
    internal fun onSubmitted(submitted: ResponseErrorParser) {
        view.hideLoading()
        if (submitted.isSuccessful)
            view.showResultCode(ResultCodes.CODE_NEXT)
        else
            view.showError(submitted.buildResult())
    }

    @Subscribe
    internal fun onTransferLoaded(loaded: ErrorMessageParser) {
        if (loaded.isSuccessful) {
            // The loaded series replaces the held transfer, and its id is set to null.
            transfer = (loaded.result as RecurringTransfer).apply {
                id = null
            }
            view.showTransfer(transfer)
            view.showSubmitted()
        } else
            view.showResultCode(ResultCodes.CODE_ERROR)

        view.hideLoading()
    }

    override fun onEvent(event: ConfirmAction) {
        // In LIMITED mode only SINGLE goes ahead, while UPCOMING and SERIES show the cancelled
        // state instead.
        if (event !== ConfirmAction.SINGLE && state.accessMode() == UserSession.AccessMode.LIMITED) {
            view.showCancelled()
            return
        }

        when (event) {
            ConfirmAction.SINGLE -> view.showSuccess()
            ConfirmAction.UPCOMING -> view.showEmpty()
            ConfirmAction.SERIES -> view.showConfirmation()
        }
    }

    override fun attach(view: ReviewView, transfer: RecurringTransfer) {
        this.view = view
        this.transfer = transfer
    }

    override fun setProgressVisible(visible: Boolean) {
        view.showResultCode(if (visible) ResultCodes.CODE_CONFIRM else ResultCodes.CODE_NONE)
    }

    override fun register() = registry.register(this)

    override fun notify(action: ConfirmAction) {
        view.showDraft()
        when (action) {
            // SINGLE and UPCOMING delete one instance by its id, and SERIES deletes the whole
            // series by its recurring id.
            ConfirmAction.SINGLE,
            ConfirmAction.UPCOMING -> navigator.deleteInstance(transfer.id)
            ConfirmAction.SERIES -> {
                navigator.deleteRecurringTransfer(
                        transfer.recurringTransferId)
            }
        }
    }

    override fun unregister() = registry.unregister(this)

    override fun dismiss() = view.showResultCode(ResultCodes.CODE_NONE)

    override fun instantiate(): Boolean {
        return state.accessMode() != UserSession.AccessMode.VIEW_ONLY
    }
}
