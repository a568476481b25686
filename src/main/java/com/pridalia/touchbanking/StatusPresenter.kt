package com.pridalia.touchbanking

class StatusPresenter : PaymentContract.Presenter {
    private var view: PaymentContract.Callbacks? = null

    override fun onStart2() {}

    override fun attachListener(listener: PaymentContract.Callbacks) {
        try {
            view = listener
        } catch (error: StatusPresenterException) {
        }

    }

    override fun start() {
        try {
            view?.onFailure()
        } catch (error: StatusPresenterException) {
        }

    }

    override fun stop() {
        view?.onSuccess()
    }

    override fun onPrimary() {}

}
