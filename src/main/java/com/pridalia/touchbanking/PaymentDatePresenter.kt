/*
 * Drives a bill-payment form: it picks the paying account, checks the typed amount, offers a
 * calendar of payment dates and sends the payment. bindInputs merges the account, amount and date
 * streams into PaymentDetails, and each submit click sends the latest one. Calendar data and
 * date-option results come back through the event bus to the @Subscribe handlers, which only
 * receive them between onStart2 and onPrimary. Every step reads and writes the shared
 * paymentState, and attachView must run before any method that touches the view.
 */
package com.pridalia.touchbanking

import com.android.volley.`R$1`
import com.pridalia.accounts.AccountsRepository
import com.pridalia.accounts.models.Capabilities
import com.pridalia.coremodule.ui.components.calendarER.CalendarData
import com.google.inject.Inject
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern
import nz.co.lorvario.toolkit.core.module.ServiceLocator
import org.greenrobot.eventbus.Subscribe
import rx.Observable

class PaymentDatePresenter @Inject constructor(
    private val resources: PaymentStrings,
    private val accountsRepository: AccountsRepository,
    private val paymentService: BillInteractor
) :
    DateRangeContract.DateRangePresenter {


    /**
     * Set only by attachView; any earlier use throws UninitializedPropertyAccessException.
     */
    private lateinit var view: DateRangeContract.DateRangeView
    @Inject
    private lateinit var eventBus: ServiceCallbackHandler
    /**
     * Filled by either showCalendar overload; setSelectedDate and onDateOptionsResult read it, so
     * one of those must run first.
     */
    private lateinit var calendarData: CalendarData
    /**
     * Edited in place by most steps and replaced by the fill methods in bindInputs; the private
     * setter means only this presenter can swap the object.
     */
    var paymentState = ScheduledPayment()
        private set(value) {
            field = value
        }

    private fun showCalendar(dateInfo: PaymentSchedule) {
        // The range runs from the adjusted payment date to one year from now in the device's
        // default time zone.
        val minDate = CalendarUtils.toFixedZoneCalendar(dateInfo.getAdjustedPaymentDate())
        val maxDate = Calendar.getInstance()
        maxDate.add(Calendar.YEAR, 1)
        calendarData = CalendarData(
            minDate,
            maxDate,
            paymentState.code,
            dateInfo.paymentHolidays,
            CalendarUtils.toFixedZoneCalendar(dateInfo.getAdjustedPaymentDate()),
            CalendarUtils.toFixedZoneCalendar(dateInfo.today),
            true
        )
        // The date is defaulted only when unset, so a date already chosen survives a calendar
        // reload and is non-null for showDate.
        paymentState.run {
            if (paymentState.endDate==null)
                paymentState.endDate = dateInfo.getAdjustedPaymentDate()
            view.showDate(paymentState.endDate!!, calendarData)
        }
    }

    private fun submit(paymentDetails: PaymentDetails) {
        view.hideProgress()
        paymentService.makePayment(paymentDetails)
    }

    /**
     * Fallback range used when calendar loading fails: today, the next weekday and no holidays.
     */
    private fun loadDefaultDateRange() {
        val endDate = Calendar.getInstance()
        // advance to the next weekday
        do {
            // The do-while always moves at least one day; from a Friday it steps through Saturday
            // and Sunday and stops on Monday, and from a Monday it gives Tuesday.
            endDate.add(Calendar.DATE, 1)
        } while (endDate.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || endDate.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
        val today = Calendar.getInstance()
        showCalendar(
            PaymentSchedule(
                today.time, endDate.time,
                emptyList()
            )
        )
    }

    /**
     * Returns an error message, or an empty string for a valid amount. The bounds are strict, so
     * an amount exactly equal to the minimum or maximum is accepted, and text that cannot be
     * parsed is reported as below the minimum.
     */
    override fun formatAmount(value: String): String {
        if (value.isNotEmpty())
            try {
                val innerAmount = value.toDouble()
                return if (innerAmount < resources.minPaymentAmount) resources.errLessThanMinPaymentAmount
                else if (innerAmount > resources.maxPaymentAmount) resources.errExceededMaxPaymentAmount
                else ""
            } catch (e: NumberFormatException) {
                return resources.errLessThanMinPaymentAmount
            }
        else
            return resources.errNoPaymentAmount ?: ""
    }


    @Subscribe
    fun onDateOptionsResult(dateOptions: PaymentErrorsDescriptor) {
        // The view is closed before the result is checked, whether it succeeded or failed.
        view.close()
        with(dateOptions) {
            if (isSuccessful()) {
                val calendarData = this.result
                if (calendarData != null) {
                    if (calendarData.processDate != null || calendarData.postingDate != null) {
                        view.showDate(
                            calendarData.processDate ?: calendarData.postingDate!!,
                            this@PaymentDatePresenter.calendarData
                        )
                    }
                    // the process date takes precedence over the posting date
                    if (calendarData.processDate != null) {
                        // The other date becomes startDate; in the posting-only branch that value
                        // is null. If both dates are null, paymentState is left unchanged but the
                        // summary step below still runs.
                        paymentState.apply {
                            endDate = calendarData.processDate
                            startDate = calendarData.postingDate
                        }
                    } else if (calendarData.postingDate != null) {
                        paymentState.apply {
                            endDate = calendarData.postingDate
                            startDate = calendarData.processDate
                        }
                    }

                    // A feature flag chooses between showing progress and showing the payment
                    // summary.
                    if (ServiceLocator.getInstance(UserSession::class.java).isFeatureEnabled(UserSession.Feature.SKIP_PAYMENT_SUMMARY)) {
                        view.showProgress()
                    } else {
                        view.showPayment(paymentState)
                    }
                }
            } else {
                val errorsDescriptor: ItemInfo = this.buildResult()
                view.showError(errorsDescriptor)
            }
        }
    }

    override fun bindInputs(
        accountList: PayeeBills?,
        smartImport: BillPayment?,
        billList: BillPayment2?,
        indexStream: Observable<Int>,
        amountStream: Observable<String>,
        dateStream: Observable<Date>,
        submitClicks: Observable<Void>
    ) {
        // By default every bill-pay account is offered; a bill summary narrows the choice to the
        // one account matching its accountId.
        var options = accountsRepository.getAccountsThatHaveCapability(Capabilities.BILL_PAY)
        accountList?.let { paymentState.account = it.payee }
        billList?.let {
            paymentState = paymentState.fillFromSummary(it)
            options = arrayListOf(accountsRepository.getAccountByOriginalAccountNumber(it.accountId))
        }
        // Applied after the bill summary, so the record's values are written last.
        smartImport?.let { paymentState = paymentState.fillFromRecord(it) }
        // indices start at 1; any other index selects no account
        val accountStream = when (options.size) {
            // With exactly one option the account is emitted at once, and the index stream is not
            // used. For example, index 2 selects options[1], and index 0 gives null, which
            // disables submitting and is dropped.
            1 -> Observable.just(options[0])
            else -> indexStream.map { if (it > 0) options[it - 1] else null }
        }.filter { if (it == null) view.setEnabled(false);it != null }
        view.showAccounts(options)


        // Only amounts that are non-empty, match the pattern and fall within the limits reach the
        // combined stream; each rejection disables submitting or shows a message.
        val validAmountStream =
            amountStream.map { CurrencyFormatter2.stripCurrencySymbol(it) }
                .filter {
                    // an amount that no longer matches the pattern loses its last typed character
                    if (it.isNullOrEmpty()) {
                        view.setEnabled(false);false
                    } else if (!Pattern.matches(resources.regularExpressionAmount, it)) {
                        val correctInput = it.substring(0, it.length - 1);view.showFlaggedMessage(
                            correctInput,
                            true
                        );false
                    } else {
                        val errorMsgAmount = formatAmount(it);view.showMessage(errorMsgAmount)
                        if (errorMsgAmount.isNullOrEmpty()) true else {
                            view.setEnabled(false);false
                        }
                    }
                }

        // Emits only once each of the three streams has produced a value, then again on every
        // change; each emission enables submitting and writes the account title, amount and date
        // into paymentState before building the details.
        val paymentDetailsStream = Observable.combineLatest(
            accountStream,
            validAmountStream,
            dateStream
        ) { account, amount, date ->
            view.setEnabled(true)
            this.paymentState = paymentState.apply {
                title = account!!.originalAccountId
                this.amount =
                    MonetaryAmount(`R$1`.toString("", -110), amount.toDouble())
                endDate = date
            }
            PaymentDetails(
                paymentState.title!!,
                paymentState.account!!.id,
                paymentState.amount!!,
                paymentState.endDate!!
            )
        }
        // Each click sends the most recent details; clicks made before the first combined value
        // are dropped.
        submitClicks.withLatestFrom(paymentDetailsStream)
        { _, value -> value }
            .subscribe { submit(it) }
    }


    override fun onStart2() {
        // Paired with onPrimary; the @Subscribe handlers only receive events while registered.
        eventBus.register(this)
    }

    /**
     * Stores the data only; nothing is shown until setSelectedDate or
     * showCalendar(PaymentSchedule) calls the view.
     */
    override fun showCalendar(calendarData: CalendarData) {
        this.calendarData = calendarData
    }

    override fun attachView(view: DateRangeContract.DateRangeView) {
        this.view = view
    }

    override fun setSelectedDate(date: Date) {
        calendarData.selectedDate = CalendarUtils.toFixedZoneCalendar(date)
        this.view.showCalendar(calendarData)
    }

    override fun onPrimary() {
        eventBus.unregister(this)
    }


    /**
     * A successful load with a null result builds no calendar, and only closes the view.
     */
    @Subscribe
    fun onCalendarLoaded(dateInfo: PaymentDetailsDescriptor) {
        if (dateInfo.isSuccessful()) {

            dateInfo.result?.let { showCalendar(it) }
        } else {
            loadDefaultDateRange()

        }
        view.close()
    }

    override fun show() {
        // without a title the first bill-pay account is used
        with(view) {
            hideProgress()
            // Requires paymentState.account to be set; the answer comes back as a
            // PaymentErrorsDescriptor through onDateOptionsResult.
            paymentService.requestDateOptions(paymentState.account!!.id,
                if (paymentState.title.isNullOrEmpty())
                    accountsRepository.getAccountsThatHaveCapability(Capabilities.BILL_PAY)[0].originalAccountId else paymentState.title!!)

        }
    }

    override fun hide() {
        // Shows the summary from the current paymentState, including any values bindInputs has
        // written.
        view.showPayment(paymentState);
    }
}
