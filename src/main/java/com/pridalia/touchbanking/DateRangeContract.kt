/*
 * Declares the presenter and view roles of a date-range screen. The presenter takes user input as
 * Rx Observables and a picked Date. It answers through DateRangeView calls for dates, messages,
 * accounts, progress and errors, and it gets that view through attachView.
 */
package com.pridalia.touchbanking

import com.pridalia.accounts.models.Account
import com.pridalia.coremodule.ui.components.calendarER.CalendarData
import rx.Observable
import java.util.Date

interface DateRangeContract {

    interface DateRangePresenter : PresenterBase {

        fun show()

        fun hide()

        fun showCalendar(callback: CalendarData)

        fun attachView(view: DateRangeView)

        fun formatAmount(amount: String): String

        fun setSelectedDate(date: Date)


        /**
         * The three item arguments default to null, so a caller passes only those that apply; if
         * any is left out, the four observables that follow must be passed by name.
         */
        fun bindInputs(
                item: PayeeBills? = null,
                payment: BillPayment? = null,
                transfer: BillPayment2? = null,
                amountObservable: Observable<Int>,
                textObservable: Observable<String>,
                datePickedListener: Observable<Date>,
                clickObservable: Observable<Void>)
    }


    interface DateRangeView {
        fun showCalendar(event: CalendarData)
        fun showDate(date: Date, callback: CalendarData)
        fun showMessage(message: String)
        fun showFlaggedMessage(message: String, amountValid: Boolean)
        fun showAccount(payment: BillPayment)
        fun showTransfer(transfer: PayeeBills)
        fun showPayment(payment: ScheduledPayment)
        fun setEnabled(success: Boolean)
        fun showError(itemInfo: ItemInfo)
        fun showProgress()
        fun showAccounts(accounts: List<Account>)
        fun hideProgress()
        fun close()
    }

}
