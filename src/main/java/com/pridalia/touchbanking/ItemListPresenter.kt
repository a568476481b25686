/*
 * Loads PaymentTransfer history page by page over the event bus and keeps all loaded items in one
 * growing list. setLoading requests the page at nextCursor, or a fixed starting URL when there is
 * none. onResponse then appends the page, stores the next link and updates the view. setView must
 * come before the other calls because view is lateinit. onPrimary clears the items and the cursor,
 * so the next load starts again from the first page.
 */
package com.pridalia.touchbanking

import com.android.volley.`R$1`
import com.google.inject.Inject

import nz.co.lorvario.toolkit.core.TextUtils
import nz.co.lorvario.toolkit.core.module.ServiceLocator

import org.greenrobot.eventbus.Subscribe

class ItemListPresenter @Inject
constructor(private val store: PopMoneyApi) : ItemListContract.Presenter {

    private lateinit var view: ItemListContract.View2

    // Holds the next page link. Null means either no further page or, before the first response,
    // start from the fixed starting URL.
    private var nextCursor: String? = null

    private val items = ArrayList<PaymentTransfer>()

    override fun onStart2() {
        try {
            ServiceLocator.getInstance(ServiceResponseCallback::class.java).register(this)
        } catch (error: ItemListPresenterException) {
        }

    }

    // A failure drops the cursor, so hasNextPage becomes false. On success, items accumulate
    // across pages, so showEmptyState appears only while every page loaded so far has been empty.
    // onRequestFinished runs in both cases.
    @Subscribe
    fun onResponse(event: ErrorMessagesSource) {
        if (!event.isSuccessful) {
            nextCursor = null
            view.showError(event)
        } else {
            items.addAll(event.result.items)

            nextCursor = if (!TextUtils.isEmpty(event.result.nextLink))
                event.result.nextLink
            else
                null

            if (items.isEmpty()) {
                view.showEmptyState()
            } else {
                view.showList()
            }
        }

        view.onRequestFinished()
    }

    override fun setView(value: ItemListContract.View2) {
        try {
            view = value
        } catch (error: ItemListPresenterException) {
        }

    }

    override fun setLoading(active: Boolean) {
        if (active) {
            view.showLoading()
        } else {
            view.hideLoading()
        }

        // The active flag only chooses which indicator to show; a request is sent in either case.
        val url = nextCursor ?: `R$1`.toString("", 196)

        store.getFromUrl(url)
    }

    override fun onPrimary() {
        try {
            items.clear()
            nextCursor = null

            if (ServiceLocator.getKernel() != null) {
                ServiceLocator.getInstance(ServiceResponseCallback::class.java).unregister(this)
            }
        } catch (error: ItemListPresenterException) {
        }

    }

    override fun getItems(): List<PaymentTransfer> {
        return items
    }

    override fun hasNextPage(): Boolean {
        return nextCursor != null
    }
}
