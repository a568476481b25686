/*
 * Drives a send-payment form built on RxJava streams. bindInputs receives the view's streams for
 * payee, endpoint, account, memo text, amount text, validity flags, Next clicks and link clicks,
 * and subscribes them to the presenter's handlers. The latest values are combined into a
 * PaymentRequest, and a Next click submits that request through submitTransfer, which validates it
 * and calls validatePayment. onLookupResult, subscribed on the event bus between onStart2 and
 * onPrimary, then reads delivery speeds into the saved transfer and picks the next screen.
 * attachView must run before bindInputs, and submitTransfer must run before onLookupResult,
 * because both use the stored view and transfer.
 */
package com.pridalia.touchbanking;

import android.support.v4.util.Pair;

import com.android.volley.R$1;
import com.pridalia.accounts.AccountsRepository;
import com.pridalia.accounts.models.Account;
import com.pridalia.accounts.models.Capabilities;
import com.google.inject.Inject;

import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class PaymentPresenter2 implements PaymentContract4.Bindings {

    private AccountsRepository accountsRepository;
    private PopMoneyMessages validator;
    private PopMoneyApi transferSender;
    private ServiceResponseCallback eventBus;

    private PaymentContract4.View2 view;
    /**
     * Holds the request from the last accepted submitTransfer, which onLookupResult then completes
     * with speed, date and fee data.
     */
    private PaymentRequest transfer;

    @Inject
    public PaymentPresenter2(PopMoneyMessages validator, AccountsRepository accountsRepository, PopMoneyApi transferSender,
                             ServiceResponseCallback eventBus) {
        this.accountsRepository = accountsRepository;
        this.validator = validator;
        this.transferSender = transferSender;
        this.eventBus = eventBus;
    }

    /**
     * The amount is parsed only when it is non-empty and not a lone "." (Double.parseDouble(".")
     * throws). It is stored through setFee, and submitTransfer reads it back with getFee. The
     * fixed note set below may later be overwritten by onLookupResult with the chosen speed.
     */
    public static final PaymentRequest createTransfer(String transferAmount, String transferMemo, Account selectedAccount, ContactRecord payee,
                                                    Endpoint2 selectedEndpoint) {
        PaymentRequest payment = new PaymentRequest();
        if (transferAmount != null && transferAmount.length() > 0 && !transferAmount.equals(".")) {
            transferAmount = CurrencyFormatter2.stripCurrencySymbol(transferAmount);
            payment.setFee(Double.parseDouble(transferAmount));
        }
        payment.setAccount(selectedAccount);
        payment.setPayee(payee);
        if (transferMemo != null) {
            payment.setMemo(transferMemo.trim());
        }
        payment.setNote(R$1.toString("Fbvv}{ix", 149));

        if (selectedEndpoint != null) {
            payment.setEndpoint(selectedEndpoint);
        }
        return payment;
    }

    /**
     * Discards the click value and returns the payment unchanged, the shape of a combiner that
     * pairs a click with the latest request.
     */
    public static final PaymentRequest takeTransfer(Void click, PaymentRequest payment) {
        return payment;
    }

    // The form is complete once an account and an amount are given and either the endpoint type needs no memo or a memo is entered.
    public static final Boolean isFormComplete(Endpoint2 endpoint, Account account, String amount, String memo) {
        boolean complete = false;
        if (account != null && amount != null && !amount.isEmpty()) {
            String type = endpoint.getEndpointType();
            // Because && binds tighter than ||, this reads as "type matches, or memo is non-null
            // and non-empty". endpoint must be non-null whenever an account and an amount are
            // present.
            if (type.compareTo(R$1.toString("Nsr}fza", 13 * 43)) == 0 || memo != null && !memo.isEmpty()) {
                complete = true;
            }
        }
        return complete;
    }

    /**
     * Streams read by several subscribers are shared so those subscribers use one upstream
     * subscription instead of each subscribing again.
     */
    private final void wireStreams(Observable<ContactRecord> payees, Observable<Account> accountSelections,
                                    Observable<String> accountErrors, Observable<Boolean> validAccounts, Observable<String> invalidAmount,
                                    Observable<Boolean> validAmounts, Observable<Void> nextClicked, Observable<Endpoint2> recipients,
                                    final Observable<Void> linkAccounts) {
        final Observable<String> shareMsgs = accountErrors.share();
        Observable<Account> sharedAccounts = accountSelections.share();
        Observable<String> sharedAmounts = invalidAmount.share();
        // combineLatest emits nothing until each of the five sources has emitted at least once,
        // and after that it emits on any change.
        Observable<PaymentRequest> transfers = Observable.combineLatest(shareMsgs, sharedAmounts,
                sharedAccounts, payees, recipients, AccountSelectionFunc.INSTANCE);
        // A Next click emits the latest combined request; clicks made before that request first
        // exists are dropped.
        transfers = nextClicked.withLatestFrom(transfers, VoidAccountFunc.INSTANCE);
        transfers.subscribe(new AccountConsumer(this));
        Observable<Boolean> completeness = Observable.combineLatest(recipients, sharedAccounts, shareMsgs, sharedAmounts,
                AccountIdFunc.INSTANCE);
        completeness.subscribe(new BooleanConsumer(this));
        Observable<Boolean> sharedValidAccounts = validAccounts.share();
        // The accountErrors stream carries text that handleAccountError validates as a memo, so
        // each validity flag is paired with the latest memo text.
        Observable<Pair<Boolean, String>> accountPairs = sharedValidAccounts.withLatestFrom(shareMsgs, BooleanStringPairFunc2.INSTANCE);
        accountPairs.subscribe(new PairCompleteConsumer(this));
        payees.subscribe(new PaymentSelectedConsumer(this));
        Observable<Boolean> sharedValidAmounts = validAmounts.share();
        Observable<Pair<Boolean, String>> amountPairs = sharedValidAmounts.withLatestFrom(sharedAmounts, BooleanStringTupleFunc.INSTANCE);
        amountPairs.subscribe(new PairFlowConsumer(this));
        // first() reacts only to the initial memo value, unlike the shareMsgs subscription below,
        // which sees every value.
        accountErrors.first().subscribe(new StringFlowConsumer(this));
        shareMsgs.subscribe(new StringInputConsumer(this));
        // Each link click is paired with the latest payee, and handleMultipleAccounts then checks
        // that payee's endpoint count.
        linkAccounts.withLatestFrom(payees, VoidPaymentPairFunc.INSTANCE).subscribe(new PairInputConsumer(this));
    }

    /**
     * Blank or whitespace-only text gives the no-message error. Otherwise Pattern.matches requires
     * the whole memo to match the regex. The view receives the result even when it is null, and
     * null means the memo is valid.
     */
    private final boolean validateMessage(String memo) {
        String memoError;
        if (memo.trim().isEmpty()) {
            memoError = validator.getNoMessageError();

        } else {
            memoError = !Pattern.matches(validator.getMessageRegex(), memo)
                    ? validator.getInvalidCharactersError()
                    : null;
        }
        view.showMessage(memoError);
        return memoError == null;
    }

    /**
     * Cases: "" gives the no-amount message and "." gives below-minimum. Otherwise the text is
     * parsed, and both limits are inclusive. For example, with a minimum of 1.00, 0.50 is below
     * minimum and 1.00 passes. A value above the maximum gives the exceeded-limit message.
     */
    private final boolean validateAmount(String amount) {
        String amountError = null;
        if (!amount.isEmpty()) {
            if (!amount.equals(".")) {
                double amt = Double.parseDouble(amount);
                if (!(amt < validator.getMinPaymentAmount())) {
                    if (amt > validator.getMaxPaymentAmount()) {
                        amountError = validator.getExceededTransactionLimitMessage();
                    }
                } else {
                    amountError = validator.getBelowMinimumAmountMessage();
                }
            } else {
                amountError = validator.getBelowMinimumAmountMessage();
            }
        } else {
            amountError = validator.getNoPaymentAmountMessage();
        }
        view.showWarning(amountError);
        return amountError == null;
    }

    @Override
    public void onStart2() {
        try {
            // Registration lets onLookupResult receive events; onPrimary removes it.
            this.eventBus.register(this);
        } catch(AccountStateException accountStateException) {
        }
    }

    public final void handleMultipleAccounts(Pair<Void, ContactRecord> multipleAccounts) {
        // Only a payee with more than one endpoint changes the view here.
        if(multipleAccounts.second.getEndpoints().size() > 1) {
            this.view.showEmpty();
        }
    }

    public final void showSummary(ContactRecord summary) {
        try {
            this.view.showTitle(summary.getDisplayName());
        } catch(AccountStateException accountStateException) {
        }
    }

    public final void showPaymentState(Endpoint2 state) {
        try {
            this.view.showPaymentMethod(state);
        } catch(AccountStateException accountStateException) {
        }
    }

    public final void submitTransfer(PaymentRequest payment) {
        this.view.clearInput();
        // The checks short-circuit: no account skips everything, and an invalid amount skips the
        // memo check. The fee is checked as its String.valueOf text, so 12.5 is checked as "12.5".
        // An endpoint of the constant type needs no memo. getEndpoint() must be non-null here.
        if (payment.getAccount() != null && this.validateAmount(String.valueOf(payment.getFee())) &&
                (payment.getEndpoint().getEndpointType().compareTo(XorStrings.getChars(16 + 107, "\u001a?>1*nu")) == 0 || this.validateMessage(payment.getMemo()))) {
            // onLookupResult opens with navigateBack, which pairs with this step.
            this.view.navigateNext();
            // Saved before the request is sent so that onLookupResult has a transfer to fill in.
            this.transfer = payment;
            SendPaymentRequest paymentRequest = new SendPaymentRequest(payment.getPayee().getContactId(),
                    payment.getEndpoint().getEndpointId(), new MonetaryAmount(payment.getFee()),
                    payment.getMemo(), payment.getAccount().getId());
            this.transferSender.validatePayment(paymentRequest);
        }
    }

    @Subscribe
    public void onLookupResult(AccountErrorConfig accountErrorConfig) {
        this.view.navigateBack();
        if(accountErrorConfig.isSuccessful()) {
            List<PaymentSpeed> speeds = accountErrorConfig.getResult().getPaymentSpeeds();
            if(speeds != null && speeds.size() > 0) {
                this.transfer.setLineItems(speeds);
                // A speed is chosen automatically only when exactly one is offered, and only if
                // its delivery fee equals a zero MonetaryAmount.
                PaymentSpeed speed = speeds.size() == 1?speeds.get(0):null;
                if(speed != null && speed.getExpectedDeliveryFee().equals(new MonetaryAmount(0.0D))) {
                    this.transfer.setNote(speed.getPaymentSpeed());
                    this.transfer.setDate(speed.getExpectedDeliveryDateUtc());
                    this.transfer.setAmount(speed.getExpectedDeliveryFee().getAmount());
                    Date displayDate = speed.getExpectedDeliveryDateUtc();
                    String chosenMethod = speed.getExpectedDeliveryDisplayDate();
                    String dateStr = DateFormatter.formatDeliveryDate(displayDate, chosenMethod);
                    // Replaces the date set a few lines above with one formatted from the display
                    // text and parsed back again.
                    this.transfer.setDate(DateFormatter.parseDeliveryDate(dateStr));
                    // The SELECT_ACCOUNT feature flag decides whether the user picks an account or
                    // goes straight to the account details.
                    if(ServiceLocator.getInstance(UserSession.class).isEnabled(UserSession.Feature.SELECT_ACCOUNT)) {
                        this.view.selectAccount(this.transfer);
                    } else {
                        this.view.showAccountDetails(this.transfer);
                    }

                } else {
                    // Reached when several speeds are offered or the only one has a fee, so the
                    // user must choose.
                    this.view.showAccount(this.transfer);
                }
            } else {
                // A successful lookup that returns no speeds is still shown as an error.
                this.view.showError(accountErrorConfig.buildResult());
            }

        } else {
            this.view.showError(accountErrorConfig.buildResult());
        }
    }

    @Override
    public void attachView(PaymentContract4.View2 view) {
        try {
            this.view = view;
        } catch(AccountStateException accountStateException) {
        }
    }

    public final void setProgressVisible(Boolean progress) {
        try {
            this.view.setLoading(progress.booleanValue());
        } catch(AccountStateException accountStateException) {
        }
    }

    public final void onInputChanged(String input) {
        input = CurrencyFormatter2.stripCurrencySymbol(input);
        // Only one character is removed per event. If the regex allowed two decimals, "12.345"
        // would become "12.34". Text that matches leaves the view unchanged.
        if (input.length() > 0 && !Pattern.matches(validator.getAmountValueRegex(), input)) {
            input = input.substring(0, input.length() - 1);
            view.setOptionEnabled(input, true);

        }
    }

    public final void onAmountChanged(Pair<Boolean, String> amount) {
        String stripped;
        // When the flag is true, the stripped text is shown unformatted and not validated.
        if (amount.first) {
            stripped = CurrencyFormatter2.stripCurrencySymbol(amount.second);
            view.setOptionEnabled(stripped, false);
            return;
        }
        // "." is shown as a formatted zero. Empty text sets nothing, but validateAmount below
        // still reports the no-amount message.
        if (amount.second.equals(".")) {
            view.setOptionEnabled(CurrencyFormatter2.formatAmount(0.0), false);
        } else if (!amount.second.isEmpty()) {
            view.setOptionEnabled(CurrencyFormatter2.formatAmount(Double.parseDouble(amount.second)), false);
        }
        this.validateAmount(amount.second);
    }

    public final void onDetailsChanged(Pair<Endpoint2, String> details) {
        String stripped;
        // The first endpoint type gets a 200-character count. The second gets a 20-character
        // count, and longer text is replaced by an empty string, so 25 characters show as "". Any
        // other type shows success.
        if (details.first.getEndpointType().compareTo(XorStrings.getChars(19 * 13, "\u00125837")) == 0) {
            view.showCount(details.second, 200);
            return;
        }
        if (details.first.getEndpointType().compareTo(R$1.toString("IjdndlZccck", 4)) == 0) {
            stripped = details.second.length() > 20 ? "" : details.second;
            view.showCount(stripped, 20);
            return;
        }
        view.showSuccess();
    }

    public final void handleAccountError(Pair<Boolean, String> accountError) {
        // Runs only when the flag is false; the input is cleared and the latest memo is validated
        // again.
        if (!accountError.first) {
            this.view.clearInput();
            validateMessage(accountError.second);
        }
    }

    public final void setRecipientText(String optionText) {
        try {
            view.setOptionEnabled(optionText, false);
        } catch(AccountStateException accountStateException) {
        }
    }

    @Override
    public void bindInputs(Observable<ContactRecord> payees, Observable<Endpoint2> recipients, Observable<Account> accounts,
                            Observable<String> accountErrors, Observable<Boolean> validAccounts, Observable<String> invalidAmounts,
                            Observable<Boolean> validAmounts, Observable<Void> nextAmounts, Observable<Void> linkAccounts) {

        // Only accounts with the PERSON_TO_PERSON_TRANSFER capability are offered, and loading is
        // hidden at this point only when there is exactly one.
        List<Account> accountsList = accountsRepository.getAccountsThatHaveCapability(Capabilities.PERSON_TO_PERSON_TRANSFER);
        view.showAccounts(accountsList);
        if (accountsList.size() == 1) {
            view.hideLoading();
        }

        // One shared endpoint stream feeds showPaymentState, the pairing below and wireStreams.
        Observable<Endpoint2> share = recipients.share();
        share.subscribe(new PaymentResultAction2(this));

        // Each endpoint change is paired with the latest text from invalidAmounts; endpoint
        // changes before that text first emits are dropped.
        Observable<Pair<Endpoint2, String>> evaluate = share.share()
                .withLatestFrom(invalidAmounts, AccountPairFunc.INSTANCE);
        evaluate.subscribe(new PairResultConsumer(this));
        this.wireStreams(payees, accounts, accountErrors, validAccounts, invalidAmounts, validAmounts, nextAmounts, share,
                linkAccounts);
    }

    @Override
    public void onPrimary() {
        try {
            eventBus.unregister(this);
        } catch(AccountStateException accountStateException) {
        }
    }
}
