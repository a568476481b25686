/*
 * Shows a paged deposit history for one PaymentStatus. loadHistory must run first because view and
 * status are lateinit. setRefreshing requests a page through DepositApi. The reply comes back as a
 * DepositErrorsEvent that onResponse handles only when the request's status matches this
 * presenter's. Pages are appended to items, and the next-page link kept in token drives hasMore
 * and the following request.
 */
package com.pridalia.touchbanking

import com.android.volley.`R$1`
import com.google.inject.Inject
import nz.co.lorvario.toolkit.core.TextUtils
import nz.co.lorvario.toolkit.core.module.ServiceLocator
import org.greenrobot.eventbus.Subscribe
import rx.Observable

class StatusPresenter2 @Inject constructor(private val navigator: DepositApi) : DepositContracts.HistoryPresenter {

	private lateinit var view: DepositContracts.DepositHistoryView
	private lateinit var status: PaymentStatus
	private var token: String? = null
	private var loaded: Boolean = false
	private val items: MutableList<DepositRecord> = mutableListOf()

	// The status comes from the request's query parameter; ALL when it is absent or invalid.
	private fun resolveStatus(event: DepositErrorsEvent): PaymentStatus = try {
		// Only the first parameter value is used; for example, "filtered" uppercases to FILTERED.
		event.getRawHttpResponse().request().url().queryParameterValues(XorStrings.getChars(12, "")).run {
			when (this.size) {
				0 -> PaymentStatus.ALL
				else -> PaymentStatus.valueOf(this[0].uppercase())
			}
		}
	} catch (e: Exception) {
		// A null in the response chain, or a name with no matching constant, falls back to ALL;
		// any other exception is rethrown.
		when (e) {
			is NullPointerException, is IllegalArgumentException -> PaymentStatus.ALL
			else -> throw e
		}
	}

	override fun onStart() {
		// The presenter is registered as tracked only when status matches TRACKED's string.
		ServiceLocator.getInstance(ObserverRegistry::class.java).addTracked(this, status.matches(PaymentStatus.TRACKED.toString()))
	}

	@Subscribe
	fun onResponse(event: DepositErrorsEvent) {
		// This runs for every event, before the status check.
		view.onSecondary()
		resolveStatus(event).run {
			// Events for another status leave loaded, token and items untouched.
			if (this == status) {
				loaded = true
				if (event.isSuccessful()) {
					token = when {
						// An empty or null next link becomes null, so hasMore reports false.
						TextUtils.isEmpty((event.getResult() as PagedResponse).getNextLink()) -> null
						else -> (event.getResult() as PagedResponse).getNextLink()
					}
					items.addAll((event.getResult() as PagedResponse).getItems())
					if (items.isEmpty()) {
						// When nothing has been accumulated, the view call depends on status and
						// showItems is skipped.
						return when (status) {
							PaymentStatus.ALL -> view.hideLoading()
							PaymentStatus.FILTERED -> view.clearItems()
							PaymentStatus.TRACKED -> view.retry()
							else -> view.showEmpty()
						}
					}
					view.showItems(items, hasMore())
				} else {
					// A failed page clears token, ending further paging.
					token = null
					view.setDetail(event)
				}
			}
		}
	}

	override fun loadHistory(view: DepositContracts.DepositHistoryView, status: PaymentStatus, token: String?) {
		this.view = view
		this.status = status
		this.token = token
	}

	override fun showItems(list: List<DepositRecord>?) {
		items.clear()
		// A null list leaves items empty.
		list?.let { items.addAll(it) }
	}

	override fun bindItems(observable: Observable<DepositRecord>) {
		// Null records are skipped.
		observable.subscribe({ it?.run { view.addItem(this) } })
	}

	override fun setRefreshing(loadMore: Boolean) {
		if (loadMore) view.showLoading() else view.onPrimary()
		// The first page for a non-ALL status goes through getDepositsByStatus. ALL, or any
		// request with a token, goes through getDepositByUrl.
		if (!status.matches(PaymentStatus.ALL.toString()) && token == null) {
			navigator.getDepositsByStatus(status.toString(), token ?: `R$1`.toString("", 48))
		} else {
			navigator.getDepositByUrl(token ?: XorStrings.getChars(161, ""))
		}
	}

	override fun onDestroy() {
		ServiceLocator.getInstance(ObserverRegistry::class.java).removeObserver(this)
	}

	fun isLoaded(): Boolean = loaded

	override fun isEmpty(): Boolean = items.isEmpty()

	override fun getItems(): List<DepositRecord> = items

	override fun hasMore(): Boolean = token != null
}
