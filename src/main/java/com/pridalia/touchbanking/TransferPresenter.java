package com.pridalia.touchbanking;

import android.support.v4.util.Pair;

import com.android.volley.R$1;
import com.pridalia.accounts.AccountsRepository;
import com.pridalia.accounts.models.Account;
import com.pridalia.accounts.models.Capabilities;
import com.pridalia.transfers.models.TransferType;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import nz.co.lorvario.toolkit.core.TextUtils;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.subjects.PublishSubject;

public class TransferPresenter implements TransferContract.TransferPresenter {
    private final TransferFormState transferStore;
    private final AccountsRepository accountsRepository;
    private final TransferService formState;
    private final TransferStrings amountRules;

    private TransferContract.TransferView view;
    private EventBus eventBus = new EventBus();
    private PublishSubject<Boolean> validitySubject =
            PublishSubject.<Boolean>create();
    private PublishSubject<Integer> indexSubject =
            PublishSubject.<Integer>create();
    private Observable<Account> fromAccounts;
    private Observable<Account> toAccounts;
    private Observable<String> amountInput;
    private Observable<String> referenceInput;
    private Observable<FrequencyOption> optionChanges;
    private Observable<Date> dateChanges;
    private boolean submitting;

    @Inject
    public TransferPresenter(TransferFormState transferStore,
                             AccountsRepository accountsRepository,
                             TransferService formState,
                             TransferStrings amountRules) {
        this.transferStore = transferStore;
        this.accountsRepository = accountsRepository;
        this.formState = formState;
        this.amountRules = amountRules;
    }

    @Override
    public void onStart() {
        try {
            ServiceLocator.getInstance(BusRegistrar.class).register(this);
        } catch (AccountsException ex) {
        }
    }

    @Override
    public void onPrimary() {
        try {
            ServiceLocator.getInstance(BusRegistrar.class).unregister(this);
        } catch (AccountsException ex) {
        }
    }

    @Override
    public void onSubmit() {
        if (isGuestMode()) {
            view.showProgress();
            return;
        }

        if (transferStore.getSchedule() == null) {
            eventBus.register(new ScreenEvent() {
                @Override
                public void onEvent(ScreenEventType type) {
                    if (type == ScreenEventType.LOADED) {
                        updateDatePicker();
                    }

                    eventBus.unregister(this);
                }
            });
            resetForm();
            return;
        }

        updateDatePicker();
    }

    @Override
    public void loadAccounts() {
        try {
            if (shouldBlock()) {
                view.showConfirmation();
                return;
            }

            if (transferStore.getSchedule() == null) {
                eventBus.register(new ScreenEvent() {
                    @Override
                    public void onEvent(ScreenEventType type) {
                        if (type == ScreenEventType.LOADED) {
                            showConfirmation();
                        }

                        eventBus.unregister(this);
                    }
                });
                resetForm();
                return;
            }

            showConfirmation();
        } catch (AccountsException ex) {
        }
    }

    private boolean shouldBlock() {
        UserSession session = ServiceLocator.getInstance(UserSession.class);
        return isGuestMode() ||
                UserSession.SessionLevel.GUEST.equals(session.getCurrentSessionLevel());
    }

    private void resetForm() {
        try {
            view.navigateBack();
            submitting = true;
            formState.getCapabilities();
        } catch (AccountsException ex) {
        }
    }

    private void showConfirmation() {
        if (hasMultipleSchedules()) {
            view.showTransferWithOptions(transferStore.getPayee(),
                    transferStore.getSchedule().getSupportedFrequencies());
            return;
        }

        view.dismissDialog();
    }

    @Override
    public void attachView(final TransferContract.TransferView view) {
        try {
            this.view = view;
        } catch (AccountsException ex) {
        }
    }

    @Override
    public void bindStreams(final Observable<Account> fromAccountSelectStream,
                            final Observable<Account> toAccountSelectStream,
                            final Observable<TransferType> typeSelectStream,
                            final Observable<String> amountStream,
                            final Observable<Boolean> amountValidationStream,
                            final Observable<FrequencyOption> optionStream,
                            final Observable<Date> dateStream,
                            final Observable<String> referenceStream,
                            final Observable<Boolean> referenceValidationStream,
                            final Observable<Void> confirmStream) {
        try {
            bindFromAccounts(fromAccountSelectStream);
            bindToAccounts(toAccountSelectStream);
            bindTransferType(typeSelectStream);
            bindAmount(amountValidationStream, amountStream);
            bindOption(optionStream);
            bindDate(dateStream);
            bindDescription(referenceStream, referenceValidationStream);
            bindOptionIndex();
            bindConfirm(confirmStream);
        } catch (AccountsException ex) {
        }
    }

    private void updateDatePicker() {
        final Date selectedDate = getSelectedDate();
        final Date today = selectedDate != null ? selectedDate :
                transferStore.getSchedule().getToday();
        final Calendar todayUtcCalendar = CalendarUtils.toFixedZoneCalendar(today);

        final Calendar maxDate = getMaxDate(todayUtcCalendar);
        final Calendar selectedUtcDate = transferStore.getDate() != null ?
                CalendarUtils.toFixedZoneCalendar(transferStore.getDate()) : todayUtcCalendar;
        final ArrayList<Date> holidays = getHolidays();
        final boolean isAllowNonWorkingDays = !isDateFixed();

        view.showDateRange(selectedUtcDate, todayUtcCalendar, maxDate, holidays, isAllowNonWorkingDays);
    }

    private boolean isDateFixed() {
        try {
            final TransferConfig schedule = transferStore.getSchedule();
            return schedule != null ? schedule.getWeekendTransfersSupported() : true;
        } catch (AccountsException ex) {
            return false;
        }
    }

    private ArrayList<Date> getHolidays() {
        final TransferConfig schedule = transferStore.getSchedule();
        final ArrayList<Date> holidays = new ArrayList<>();

        if (schedule != null && schedule.getPaymentHolidays() != null) {
            holidays.addAll(schedule.getPaymentHolidays());
        }

        return holidays;
    }

    private Date getSelectedDate() {
        try {
            final TransferConfig schedule = transferStore.getSchedule();
            if (schedule == null) {
                return null;
            }

            final Date earliestDateByOneTime = transferStore.getSchedule().getEarliestImmediateTransferDate();
            final Date earliestDateByRecurring = transferStore.getSchedule().getEarliestRecurringTransferDate();
            final boolean isDefaultOneTimeTransfer = isDefaultOption(transferStore.getPayee());

            return isDefaultOneTimeTransfer ?
                    earliestDateByOneTime : earliestDateByRecurring;
        } catch (AccountsException ex) {
            return null;
        }
    }

    private Calendar getMaxDate(final Calendar today) {
        final TransferConfig schedule = transferStore.getSchedule();
        if (schedule == null) {
            return null;
        }

        final Calendar oneYearFutureCalendar = ((Calendar) today.clone());
        oneYearFutureCalendar.add(Calendar.YEAR, 1);
        return schedule.getMaxStartDate() != null ?
                CalendarUtils.toFixedZoneCalendar(schedule.getMaxStartDate()) : oneYearFutureCalendar;
    }

    private boolean isGuestMode() {
        try {
            UserSession session = ServiceLocator.getInstance(UserSession.class);
            return UserSession.SessionLevel.GUEST.equals(session.getSessionLevel());
        } catch (AccountsException ignored) {
        }

        return false;
    }

    private boolean isPartialAllowed() {
        try {
            UserSession session = ServiceLocator.getInstance(UserSession.class);
            return StringDecoder.getChars(110, "\u000b!13>60").equals(session.getRegionCode());
        } catch (AccountsException ignored) {
        }

        return false;
    }

    private boolean hasMultipleSchedules() {
        try {
            final TransferConfig schedule = transferStore.getSchedule();
            if (schedule == null || schedule.getSupportedFrequencies() == null) {
                return false;
            }

            return schedule.getSupportedFrequencies().size() > 1;
        } catch (AccountsException ex) {
            return false;
        }
    }

    private boolean isStandardTier() {
        UserSession session = ServiceLocator.getInstance(UserSession.class);
        return R$1.toString("\u001086:5??", 213).equals(session.getPlanCode());
    }

    private boolean isSchedulable() {
        try {
            if (transferStore.getSchedule() != null) {
                return transferStore.getSchedule().getSupportIndefiniteRecurrences();
            }

            return true;
        } catch (AccountsException ex) {
            return false;
        }
    }

    public final void onFieldsChanged(final Pair<String, String> amountReference) {
        view.showSuccess();

        if (validateAmount(CurrencyFormatter2.stripCurrencySymbol(amountReference.first)) &&
                validateReference(amountReference.second)) {
            view.showNote(amountReference.second.trim());
            view.finishScreen();
        }
    }

    public final void onOptionSelected(final FrequencyOption option) {
        transferStore.setPayee(option);
        view.showTransfer(option);
        view.setControlsEnabled(!isDefaultOption(option),
                isSchedulable());

        final Date selectedDate = getSelectedDate();
        if (selectedDate != null) {
            if (transferStore.getDate() == null ||
                    CalendarUtils.isBeforeDay(transferStore.getDate(), selectedDate)) {
                view.showMessage(DateFormatter.formatDate(selectedDate));
                transferStore.setDate(selectedDate);
            }
            return;
        }

        final Calendar today = CalendarUtils.startOfToday();
        view.showMessage(DateFormatter.formatDate(today.getTime()));
        transferStore.setDate(today.getTime());
    }

    private boolean isDefaultOption(FrequencyOption option) {
        return option == null ||
                StringDecoder.getChars(5, "jhdm").equals(option.getFrequencyName());
    }

    // Without a default or indefinitely repeatable option, the selected index must be at least 2.
    public final void onOptionIndexChanged(final Pair<FrequencyOption, Integer> optionIndex) {
        final boolean isDefault = isDefaultOption(optionIndex.first);
        if (isDefault || isSchedulable()) {
            validitySubject.onNext(true);
            return;
        }
        validitySubject.onNext(optionIndex.second.intValue() >= 2);
    }

    public final void onValidityChanged(final Boolean isValid) {
        try {
            view.setLoading(isValid);
        } catch (AccountsException ex) {
        }
    }

    public final void onFromAccountSelected(final Account account) {
        selectAccount(account, AccountDisplayMode.AccountSelectListener.TO);
        final List<TransferType> transferTypes = getTransferTypes(account);

        if (transferTypes.size() <= 1) {
            transferStore.setTransferType(null);
        }

        view.showTransferTypes(transferTypes);
    }

    public final void onToAccountSelected(final Account account) {
        selectAccount(account, AccountDisplayMode.AccountSelectListener.FROM);
        final List<Account> toAccountList =
                getAccountsFor(AccountDisplayMode.AccountSelectListener.TO);

        view.showFromAccounts(toAccountList);

        if (account != null && isValid()) {
            if (account.getCapabilities().contains(Capabilities.SCHEDULE_TRANSFER_FROM.toString())) {
                view.setSubmitEnabled(false);
                view.setRefreshing(true);
                view.setCalendarVisible(canSubmit());
            } else {
                transferStore.clearDates();
                view.setSubmitEnabled(true);
                view.setRefreshing(false);
                view.setCalendarVisible(false);
            }
        }

        if (toAccountList.size() == 0) {
            view.hideKeyboard();
        } else if (toAccountList.size() == 1) {
            view.showEmptyState();
        }
    }

    private List<Account> getAccountsFor(AccountDisplayMode.AccountSelectListener accountDisplayModeType) {
        List<Account> accounts;

        if (accountDisplayModeType.equals(AccountDisplayMode.AccountSelectListener.FROM)) {
            accounts = accountsRepository.getAccountsThatHaveCapability(Capabilities.TRANSFER_FROM);
        } else {
            accounts = accountsRepository.getAccountsThatHaveCapability(Capabilities.TRANSFER_TO);
            List<Account> filteredList;
            Account selectedFromAccount = getFromAccount();

            if (selectedFromAccount != null) {
                filteredList = accountsRepository.filterAccountsListByAccountsThatSelectedAccountCanTransferTo(selectedFromAccount, accounts);
                filteredList = accountsRepository.filterAccountsListByAccountsThatCanTransferFromSelectedAccount(selectedFromAccount, filteredList);
                accounts = filteredList;
            }
        }

        return accounts;
    }

    private List<TransferType> getTransferTypes(final Account account) {
        final List<TransferType> transferTypes = new ArrayList<>();
        transferTypes.add(TransferType.Regular);

        if (account != null && isPartialAllowed()) {
            if (account.canTransferPrincipalOnly()) {
                transferTypes.add(TransferType.PrincipalOnly);
            }
            if (account.canTransferEscrowOnly()) {
                transferTypes.add(TransferType.EscrowOnly);
            }
        }

        return transferTypes;
    }

    private boolean validateAmount(final String formattedAmount) {
        final String error;
        if (formattedAmount.isEmpty()) {
            error = amountRules.getNoTransferAmountError();
        } else if (formattedAmount.equals(".")) {
            error = amountRules.getLessThanMinAmountError();
        } else {
            final double value = Double.parseDouble(formattedAmount);
            if (value < amountRules.getMinTransferAmount()) {
                error = amountRules.getLessThanMinAmountError();
            } else if (value > amountRules.getMaxTransferAmount()) {
                error = amountRules.getExceededAmountError();
            } else {
                error = null;
            }
        }

        view.showTitledMessage(formattedAmount, error);
        return error == null;
    }

    private boolean validateReference(final String reference) {
        if (!TextUtils.isEmpty(reference) &&
                !reference.matches(amountRules.getRegularExpressionTransferMemo())) {
            view.showTitle(amountRules.getInvalidMemoError());
            return false;
        }
        view.showTitle(null);
        return true;
    }

    @Override
    public FrequencyOption getSelectedTransfer() {
        try {
            return transferStore.getPayee();
        } catch (AccountsException ex) {
            return null;
        }
    }

    @Override
    public Double getAmount() {
        try {
            return transferStore.getAmount();
        } catch (AccountsException ex) {
            return null;
        }
    }

    @Override
    public Account getFromAccount() {
        try {
            return transferStore.getFromAccount();
        } catch (AccountsException ex) {
            return null;
        }
    }

    @Override
    public Account getToAccount() {
        try {
            return transferStore.getToAccount();
        } catch (AccountsException ex) {
            return null;
        }
    }

    @Override
    public void setBusy(final boolean isRefreshing) {
        final List<Account> fromAccounts =
                getAccountsFor(AccountDisplayMode.AccountSelectListener.FROM);
        final List<Account> toAccounts =
                getAccountsFor(AccountDisplayMode.AccountSelectListener.TO);

        view.showAccounts(fromAccounts, toAccounts, isValid(), canSubmit(), isStandardTier());
        if (isRefreshing && isValid() && transferStore.getSchedule() == null) {
            resetForm();
        }

        if (transferStore.hasPayee()) {
            view.setControlsEnabled(true, isSchedulable());
        }
    }

    @Override
    public void setStep(final int selectedIndex) {
        try {
            transferStore.setSelectedIndex(selectedIndex);
            indexSubject.onNext(selectedIndex);
        } catch (AccountsException ex) {
        }
    }


    @Override
    public void swapAccounts() {
        try {
            transferStore.reset();
        } catch (AccountsException ex) {
        }
    }

    private void selectAccount(final Account account, final AccountDisplayMode.AccountSelectListener mode) {
        try {
            if (mode == AccountDisplayMode.AccountSelectListener.FROM) {
                transferStore.setFromAccount(account);

                final Account selectedToAccount = transferStore.getToAccount();
                if (selectedToAccount != null && selectedToAccount != account) {
                    final List<Account> accounts = getAccountsFor(AccountDisplayMode.AccountSelectListener.TO);
                    boolean isExists = false;

                    for (final Account candidate : accounts) {
                        if (candidate.getId().equals(selectedToAccount.getId())) {
                            isExists = true;
                            break;
                        }
                    }
                    if (isExists) {
                        return;
                    }
                }

                loadAccounts(AccountDisplayMode.AccountSelectListener.TO);
                return;
            }

            transferStore.setToAccount(account);
        } catch (AccountsException ex) {
        }
    }

    private void loadAccounts(final AccountDisplayMode.AccountSelectListener accountDisplayMode) {
        final List<Account> accounts = getAccountsFor(accountDisplayMode);
        final Account account = accounts.size() == 1 ? accounts.get(0) : null;
        if (accountDisplayMode == AccountDisplayMode.AccountSelectListener.FROM) {
            transferStore.setFromAccount(account);
            return;
        }
        transferStore.setToAccount(account);
    }

    @Override
    public boolean isValid() {
        try {
            List<Account> capableFromAccounts = accountsRepository.getAccountsThatHaveCapability(
                            Capabilities.SCHEDULE_TRANSFER_FROM);
            return amountRules.isFromAccountSelected() &&
                    capableFromAccounts.size() > 0;
        } catch (AccountsException ex) {
        }

        return false;
    }

    /**
     * @return true while the transfer capabilities asked for by the form are still loading
     */
    @Override
    public boolean isSubmitting() {
        return submitting;
    }

    @Override
    public boolean canSubmit() {
        try {
            return isValid() &&
                    amountRules.isToAccountSelected();
        } catch (AccountsException ex) {
        }

        return false;
    }

    private void bindFromAccounts(final Observable<Account> fromAccountSelectStream) {
        fromAccounts = fromAccountSelectStream.share();
        fromAccounts.subscribe(new AccountSelectListener(this));
    }

    private void bindToAccounts(final Observable<Account> toAccountSelectStream) {
        toAccounts = toAccountSelectStream.share();
        toAccounts.subscribe(new AccountUpdateListener(this));
    }

    private void bindTransferType(final Observable<TransferType> transferTypeSelectStream) {
        try {
            final Observable<TransferType> transferTypeChanges = transferTypeSelectStream.share();
            transferTypeChanges.subscribe(TransferTypeAction.create(transferStore));
        } catch (AccountsException ex) {
        }
    }

    private void bindAmount(final Observable<Boolean> amountValidationStream,
                            final Observable<String> amountStream) {
        final Observable<String> amounts = amountStream.share();
        amountInput = amounts;

        final Observable<Boolean> amountValidations = amountValidationStream.share();
        amountValidations.withLatestFrom(amountInput, BooleanStringPairMapper.INSTANCE)
                .subscribe(new PairDispatcher(this));

        amountInput.subscribe(new StringForwarder(this));
    }

    private void bindOptionIndex() {
        if (optionChanges != null) {
            Observable.combineLatest(optionChanges,
                    indexSubject.mergeWith(Observable.just(transferStore.getSelectedIndex())),
                    PairCreator.instance)
                    .subscribe(new PairConsumer(this));
        }
    }

    private void bindOption(final Observable<FrequencyOption> optionSelectStream) {
        if (optionSelectStream != null) {
            optionChanges = optionSelectStream.share();
            optionChanges.subscribe(new ResultForwarder(this));
        }
    }

    private void bindDescription(final Observable<String> referenceStream,
                                 final Observable<Boolean> referenceValidationStream) {
        if (referenceValidationStream != null)
        {
            referenceInput = referenceStream.share();
            referenceInput.subscribe(new StringConsumer(this));

            final Observable<Boolean> referenceValidations = referenceValidationStream.share();
            referenceValidations.withLatestFrom(referenceInput, BooleanStringPairFunc.INSTANCE)
                    .subscribe(new PairRelay(this));
        }
    }

    private void bindDate(final Observable<Date> dateSelectStream) {
        if (dateSelectStream != null) {
            dateChanges = dateSelectStream.share();
            dateChanges.subscribe(new DateConsumer(this));
        }
    }

    private void bindConfirm(final Observable<Void> confirmations) {
        final Observable<Boolean> amountValidationResult =
                Observable.combineLatest(fromAccounts, toAccounts, amountInput, validitySubject.startWith(true), AccountTransferFunc.INSTANCE);

        amountValidationResult.subscribe(new BooleanForwarder(this));

        final Observable<Void> confirmClicks = confirmations.share();
        final Observable<String> confirmAmounts = amountInput;
        final Observable<Pair<String, String>> confirmReferences =
                Observable.combineLatest(confirmAmounts, referenceInput.mergeWith(Observable.just("")),
                StringPairFunc.INSTANCE);

        confirmClicks
                .withLatestFrom(confirmReferences, VoidPairFunc.INSTANCE).subscribe(new PairSink(this));
    }

    public final void onReferenceChanged(final String reference) {
        if (validateReference(reference)) {
            transferStore.setNote(reference);
        }
        view.setSelectedIndex(reference.length());
    }

    public final void onAmountChanged(final String amount) {
        final String formattedAmount =
                CurrencyFormatter2.stripCurrencySymbol(amount);

        if (formattedAmount.length() > 0 && !Pattern.matches(amountRules.getRegularExpressionAmount(), formattedAmount)) {
            view.showAmountError(formattedAmount);
            return;
        }

        if (validateAmount(formattedAmount)) {
            setAmount(Double.parseDouble(formattedAmount));
        }
    }

    public final void onAmountValidated(final Pair<Boolean, String> isValidState) {
        if (!isValidState.first) {
            view.showNote(isValidState.second.trim());
        }
    }

    public final void onAmountFormatted(final Pair<Boolean, String> isEmptyAmount) {
        if (isEmptyAmount.first) {
            view.showWarning(CurrencyFormatter2.stripCurrencySymbol(isEmptyAmount.second));
            return;
        }
        if (isEmptyAmount.second.equals(".")) {
            view.showWarning(CurrencyFormatter2.formatAmount(0.0));
        }
        else if (!isEmptyAmount.second.isEmpty()) {
            view.showWarning(CurrencyFormatter2.formatAmount(Double.parseDouble(isEmptyAmount.second)));
        }
        view.showSuccess();
    }

    public final void onDateSelected(final Date selectedDate) {
        transferStore.setDate(selectedDate);
        final String message = transferStore.isScheduled() ?
                DateFormatter.formatDate(selectedDate) : amountRules.getTodayCalendarLabel();
        view.showMessage(message);
    }

    private void setAmount(final Double value) {
        try {
            transferStore.setAmount(value);
        } catch (AccountsException ex) {
        }
    }

    @Subscribe
    public void onSaveResult(final InstanceErrorHandler saveResult) {
        try {
            view.clearForm();
            if (!saveResult.isSuccessful()) {
                view.showServiceError(saveResult.buildResult());
                return;
            }
            transferStore.reset();
            transferStore.clearItems();
            view.showEmptyState();
        } catch (AccountsException ex) {
        }
    }

    @Subscribe
    public void onLoadResult(final TransferConfigErrorParser configResult) {
        submitting = false;
        if (configResult.isSuccessful()) {
            final List<FrequencyOption> options =
                    configResult.getResult().getSupportedFrequencies();
            // An extra option with an empty description goes in at position 1
            final FrequencyOption minimalOption =
                    new FrequencyOption(StringDecoder.getChars(20, "{{ur"), "");
            options.add(1, minimalOption);
            transferStore.setSchedule(configResult.getResult());
            eventBus.post(ScreenEventType.LOADED);
        } else {
            eventBus.post(ScreenEventType.FAILED);
            view.showServiceError(configResult.buildResult());
        }

        view.clearForm();
    }

    public static final Pair<String, String> keepPair(
            final Void first,
            final Pair<String, String> amountReference) {
        return amountReference;
    }

    public static final Boolean isTransferValid(
            final Account fromAccount,
            final Account toAccount,
            final String amount,
            final Boolean isAmountValidated) {
        return fromAccount != null && toAccount != null &&
                !amount.isEmpty() && isAmountValidated;
    }

    public static EventBus getEventBus(TransferPresenter INSTANCE) {
        return INSTANCE.eventBus;
    }
}
