/*
 * Turns the screen's widgets into Rx streams for the presenter and draws what the presenter pushes
 * back through the DateRangeView callbacks. Spinner positions, amount text, picked dates and Send
 * taps each go into a subject created with the fragment. bindInputs hands all four subjects, with
 * the bill from the arguments, to the presenter. The presenter is attached and started in
 * onViewCreated and released through onPrimary in onDestroyView. Send stays off until the
 * presenter calls setEnabled(true), and showPayment turns it off again.
 */
package com.pridalia.touchbanking

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.google.inject.Inject
import com.pridalia.accounts.models.Account
import com.pridalia.coremodule.ui.components.calendarER.CalendarData
import java.text.DateFormat
import java.util.Date
import nz.co.lorvario.toolkit.core.module.ServiceLocator
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

/**
 * Pays one unpaid bill of the payments plug-in (opened through BillDetailsFactory): the account, the amount and
 * the date go to PaymentDatePresenter, which validates them and submits the payment.
 */
class PaymentEditFragment : BaseFragment4(), DateRangeContract.DateRangeView {

    @Inject private lateinit var presenter: DateRangeContract.DateRangePresenter

    private lateinit var accountSpinner: Spinner
    private lateinit var amountInput: EditText
    private lateinit var messageText: TextView
    private lateinit var dateText: TextView
    private lateinit var submitButton: Button

    /**
     * BehaviorSubject: a subscriber gets the last spinner position even if it subscribes after the
     * selection was made.
     */
    private val accountIndex = BehaviorSubject.create<Int>()
    /**
     * PublishSubject: only amount edits made after the presenter subscribes reach it.
     */
    private val amountText = PublishSubject.create<String>()
    private val pickedDate = BehaviorSubject.create<Date>()
    /**
     * Void stream: each tap emits null, so only the event matters, not its value.
     */
    private val submitClicks = PublishSubject.create<Void>()

    override fun getPrimaryText(): String = getString(R.string.payments_titlePaybills)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_payment_edit, container, false)
        accountSpinner = root.findViewById(R.id.PaymentEditAccount)
        amountInput = root.findViewById(R.id.PaymentEditAmount)
        messageText = root.findViewById(R.id.PaymentEditMessage)
        dateText = root.findViewById(R.id.PaymentEditDate)
        submitButton = root.findViewById(R.id.PaymentEditSubmit)
        // Disabled until the presenter reports valid input through setEnabled.
        submitButton.isEnabled = false
        accountSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                accountIndex.onNext(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        amountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                amountText.onNext(s.toString())
            }
        })
        submitButton.setOnClickListener { submitClicks.onNext(null) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        presenter.onStart2()
        // A missing bill argument gives null, which bindInputs receives as the payment.
        val bill = arguments?.getSerializable(BillDetailsFactory.ARG_BILL) as BillPayment?
        presenter.bindInputs(payment = bill, amountObservable = accountIndex, textObservable = amountText,
                datePickedListener = pickedDate, clickObservable = submitClicks)
        presenter.show()
    }

    override fun onDestroyView() {
        // The presenter's onPrimary is called before super.onDestroyView, while this view's
        // widgets are still set.
        presenter.onPrimary()
        super.onDestroyView()
    }

    override fun showCalendar(event: CalendarData) {
        // Only the stream gets the calendar's date; dateText changes only when the presenter calls
        // showDate.
        pickedDate.onNext(event.selectedDate.time)
    }

    override fun showDate(date: Date, callback: CalendarData) {
        dateText.text = DateFormat.getDateInstance().format(date)
        // The shown date is also pushed into pickedDate, so it reaches the stream's subscribers
        // just as a user's pick would.
        pickedDate.onNext(date)
    }

    override fun showMessage(message: String) {
        messageText.text = message
    }

    override fun showFlaggedMessage(message: String, amountValid: Boolean) {
        // setText fires the TextWatcher, so this text is pushed into amountText again; the
        // selection puts the cursor after the last character.
        amountInput.setText(message)
        amountInput.setSelection(message.length)
    }

    override fun showAccount(payment: BillPayment) {}

    override fun showTransfer(transfer: PayeeBills) {}

    // The payment as the server scheduled it.
    override fun showPayment(payment: ScheduledPayment) {
        // Send is turned off once the scheduled payment is shown; a missing end date leaves the
        // old date text, and a missing amount clears the message.
        submitButton.isEnabled = false
        payment.endDate?.let { dateText.text = DateFormat.getDateInstance().format(it) }
        messageText.text = payment.amount?.let { CurrencyFormatter2.formatAmount(it.amount) } ?: ""
    }

    override fun setEnabled(success: Boolean) {
        submitButton.isEnabled = success
    }

    override fun showError(itemInfo: ItemInfo) {
        // context!! throws if the fragment is no longer attached.
        ServiceLocator.getInstance(DialogService::class.java).showItemDialog(context!!, itemInfo)
    }

    override fun showProgress() {
        LoadingViewHelper.show(activity)
    }

    // Index 0 is the prompt row: the presenter counts accounts from 1.
    override fun showAccounts(accounts: List<Account>) {
        // For accounts A and B the spinner holds "", A, B, so picking B emits position 2 into
        // accountIndex.
        val names = arrayListOf("")
        accounts.forEach { names.add(it.displayAccountName) }
        accountSpinner.adapter = ArrayAdapter(context!!, android.R.layout.simple_spinner_dropdown_item, names)
    }

    override fun hideProgress() {
        LoadingViewHelper.hide(activity)
    }

    override fun close() {
        LoadingViewHelper.hide(activity)
    }
}
