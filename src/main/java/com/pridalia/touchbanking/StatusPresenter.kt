/*
 * Keeps an optional callbacks listener and forwards start to its onFailure and stop to its
 * onSuccess. Both calls do nothing until attachListener sets a listener.
 */
package com.pridalia.touchbanking

class StatusPresenter : PaymentContract4.Presenter {
    private var view: PaymentContract4.Callbacks? = null

    override fun onStart2() {}

    override fun attachListener(listener: PaymentContract4.Callbacks) {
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
