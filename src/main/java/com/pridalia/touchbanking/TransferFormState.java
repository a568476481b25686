/*
 * Keeps the values of a transfer form and converts them to and from a RecurringTransfer. A
 * transfer counts as scheduled when its date falls on a later day than the schedule's today. A
 * scheduled transfer with a non-empty payee frequency is recurring and uses the next process date,
 * recurrence value and remaining count; any other scheduled transfer is a one-off that uses the
 * process date. loadRequest fills the state from an existing request, buildRequest creates a new
 * one, and reset clears everything except reference and items.
 */
package com.pridalia.touchbanking;

import android.content.Context;

import com.pridalia.accounts.AccountsRepository;
import com.pridalia.accounts.models.Account;
import com.pridalia.transfers.models.TransferType;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import nz.co.lorvario.toolkit.core.TextUtils;

/**
 * Holds the state of the transfer form and converts it to and from a transfer request.
 */
public class TransferFormState {

	/**
	 * Injected by Guice and used only by loadRequest, to refresh the two accounts of an immediate
	 * transfer.
	 */
	@Inject
	private AccountsRepository accountsRepository;

	public static final String ONCE = "once";
	private Account fromAccount;
	private Account toAccount;
	private TransferDetails selectedItem = null;
	/**
	 * Remaining-transfers count of a recurring transfer, copied to and from the request.
	 */
	private int selectedIndex = 0;
	private String memo;

	private FrequencyOption payee;
	/**
	 * Mirrors date while the transfer is scheduled; setDate sets it to null otherwise.
	 */
	private Date scheduledDate;

	private Date date;
	private RecurringTransfer transferRequest;
	private TransferConfig schedule;
	private TransferType transferType;
	private Double amount;
	private String note;
	private String reference;
	private List<TransferDetails> items;


	/**
	 * Scans the schedule's supported frequencies for the first value equal to id,
	 * case-sensitively; returns null when there is no schedule, no list, a null id or no match.
	 */
	private final FrequencyOption findPayeeById(String id) {
		FrequencyOption option = null;

		try {
			if (schedule != null && schedule.getSupportedFrequencies() != null) {
				if (id == null) {
					return null;
				}

				for (Iterator<FrequencyOption> it = schedule.getSupportedFrequencies().iterator();
					 it.hasNext();
				) {
					FrequencyOption _option = it.next();

					if (id.equals(_option.getFrequencyValue())) {
						option = _option;
						break;
					}
				}
			}
		} catch (TransferStateException ex) { }

		return option;
	}

	public Account getFromAccount() {
		return fromAccount;
	}

	public String formatAmount(Context context) {
		String rval = null;

		try {
			if (amount != null) {
				rval = CurrencyFormatter2.formatCurrencyAmount(context, amount);
			}
		} catch (TransferStateException e) { }

		return rval;
	}

	public void setSelectedIndex(int selectedIndex) {
		try {
			this.selectedIndex = selectedIndex;
		} catch (TransferStateException ex) { }
	}

	public void setFromAccount(Account fromAccount) {
		try {
			this.fromAccount = fromAccount;
		} catch (TransferStateException ex) { }
	}

	public void setPayee(FrequencyOption payee) {
		try {
			this.payee = payee;
		} catch (TransferStateException ex) { }
	}

	public void setSchedule(TransferConfig schedule) {
		try {
			this.schedule = schedule;
		} catch (TransferStateException ex) { }
	}

	/**
	 * isScheduled and hasPayee read the date, schedule and payee already held here, not the
	 * request's, so these must be set before calling; request and its amount must be non-null.
	 */
	public void loadRequest(RecurringTransfer request) {

		transferRequest = request;
		reference = transferRequest.getTicketId();
		amount = request.getAmount().getAmount();
		note = request.getDescription();
		transferType = request.getTransferType();

		// scheduled requests keep their accounts untouched
		if (this.isScheduled()) {
			if (this.hasPayee()) {
				setDate(request.getNextProcessDate());
				setPayee(this.findPayeeById(request.getRecurrence()));
				setSelectedIndex(request.getRemainingTransfers());
			}
			else {
				// A one-off future transfer restores only its single process date.
				setDate(request.getProcessDate());
			}
			return;
		}

		// An immediate transfer takes both accounts from the request and pushes them to the
		// repository together.
		fromAccount = request.getFromAccount();
		toAccount = request.getToAccount();

		List<Account> accounts = new ArrayList<Account>();

		accounts.add(fromAccount);
		accounts.add(toAccount);

		accountsRepository.updateAccounts(accounts);
	}

	public void setTransferType(TransferType transferType) {
		try {
			this.transferType = transferType;
		} catch (TransferStateException ex) { }
	}

	public void setAmount(Double amount) {
		try {
			this.amount = amount;
		} catch (TransferStateException ex) { }
	}

	public void setNote(String note) {
		try {
			this.note = note;
		} catch (TransferStateException ex) { }
	}

	public void setDate(Date date) {
		try {
			this.date = date;

			// isScheduled is checked after date is stored because it reads the new value; with
			// today on day 10, a date on day 12 sets scheduledDate, while a date on day 10 clears
			// it.
			if (isScheduled()) {
				this.scheduledDate = this.date;
			}
			else {
				this.scheduledDate = null;
			}
		} catch (TransferStateException ex) { }
	}

	public Account getToAccount() {
		return toAccount;
	}

	public void setToAccount(Account toAccount) {
		try {
			this.toAccount = toAccount;
		} catch (TransferStateException ex) { }
	}

	public void setMemo(String memo) {
		try {
			this.memo = memo;
		} catch (TransferStateException ex) { }
	}

	public TransferType getTransferType() {
		return transferType;
	}

	public Double getAmount() {
		return amount;
	}

	public FrequencyOption getPayee() {
		return payee;
	}


	/**
	 * The payee's frequency value must be non-null and non-empty; this separates recurring
	 * transfers from one-off scheduled ones.
	 */
	public boolean hasPayee() {
		boolean rval = false;

		try {
			if (this.payee != null && this.payee.getFrequencyValue() != null &&
				!this.payee.getFrequencyValue().isEmpty()
			) {
				rval = true;
			}
		} catch (TransferStateException ex) { }

		return rval;
	}

	public void clearDates() {
		try {
			this.date = null;
			this.scheduledDate = null;
		} catch (TransferStateException ex) { }
	}

	public Date getDate() {
		return date;
	}

	public Date getScheduledDate() {
		return scheduledDate;
	}

	public String getReference() {
		return reference;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public String getNote() {
		return note;
	}

	/**
	 * Requires fromAccount, toAccount and amount to be non-null; it always replaces
	 * transferRequest with a fresh object.
	 */
	public RecurringTransfer buildRequest() {
		transferRequest = new RecurringTransfer();
		transferRequest.setFromAccountId(fromAccount.getId());
		transferRequest.setToAccountId(toAccount.getId());
		transferRequest.setTransferType(transferType);
		transferRequest.setAmount(new MonetaryAmount(this.amount.doubleValue()));


		// Dates are set only when the transfer is scheduled, so an immediate request carries no
		// date.
		if (this.isScheduled()) {
			if (this.hasPayee()) {
				transferRequest.setRecurrence(payee.getFrequencyValue());
				transferRequest.setRemainingTransfers(selectedIndex);

				transferRequest.setNextProcessDate(this.date);
			} else {
				transferRequest.setProcessDate(this.date);
			}
		}

		// A null or empty note or memo is left off the request; memo becomes the transaction id.
		if (!TextUtils.isEmpty(note)) {
			transferRequest.setDescription(note);
		}

		if (!TextUtils.isEmpty(memo)) {
			transferRequest.setTransactionId(memo);
		}

		return transferRequest;
	}


	/**
	 * False without a schedule; a date on the same calendar day as today counts as immediate, not
	 * scheduled.
	 */
	public boolean isScheduled() {
		boolean rval = false;

		try {
			if (this.schedule != null &&
				CalendarUtils.isBeforeDay(this.schedule.getToday(), this.date)
			) {
				rval = true;
			}
		} catch (TransferStateException ex) { }

		return rval;
	}

	/**
	 * Leaves reference, items and the injected repository untouched; clearItems empties items
	 * separately.
	 */
	public void reset() {
		fromAccount = null;
		toAccount = null;
		payee = null;
		date = null;
		scheduledDate = null;

		amount = null;
		note = null;
		transferRequest = null;

		selectedItem = null;

		schedule = null;
		transferType = null;
		selectedIndex = 0;
		memo = null;
	}

	/**
	 * Clears the list before dropping it, so any other holder of the same list also sees it
	 * emptied.
	 */
	public void clearItems() {
		if (items != null) {
			items.clear();
			items = null;
		}
	}

	public TransferDetails getSelectedItem() {
		return selectedItem;
	}

	public TransferConfig getSchedule() {
		return schedule;
	}

	public String getMemo() {
		return this.memo;
	}

}
