/*
 * Declares the two sides of the transfer screen. The presenter receives each form input as an Rx
 * Observable, loads accounts, validates and submits. The view it drives renders accounts, transfer
 * types, date ranges, errors, progress and navigation.
 */
package com.pridalia.touchbanking;

import com.pridalia.accounts.models.Account;
import com.pridalia.transfers.models.TransferType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;

/**
 * Contract defines the interactions between presenter and view.
 */
public interface TransferContract {
    /**
     * Implementations are wired through ServiceModule, which binds this interface to the
     * TransferPresenter class.
     */
    interface TransferPresenter extends PresenterBase {
        void setStep(int step);

        void attachView(TransferView view);

        /**
         * Each form input arrives as its own stream, and submitObservable is an Observable<Void>
         * whose emissions alone signal a submit.
         */
        void bindStreams(Observable<Account> fromObservable, Observable<Account> toObservable, Observable<TransferType> transferType,
                         Observable<String> reference, Observable<Boolean> isValid, Observable<FrequencyOption> toIsSelected,
                         Observable<Date> dateSelected, Observable<String> amount, Observable<Boolean> confirmChecked, Observable<Void> submitObservable);

        void setBusy(boolean isBusy);

        void loadAccounts();

        void onSubmit();

        FrequencyOption getSelectedTransfer();

        /**
         * Returns a boxed Double, so callers must allow for null.
         */
        Double getAmount();

        Account getFromAccount();

        Account getToAccount();

        void swapAccounts();

        boolean isValid();

        /**
         * Separate from isValid and isSubmitting, letting callers distinguish a valid form from
         * one that may be submitted now.
         */
        boolean canSubmit();

        boolean isSubmitting();

    }

    interface TransferView {

        void setSelectedIndex(int index);

        void showTransfer(FrequencyOption selectedIndex);

        void showTransferWithOptions(FrequencyOption transfer, List<FrequencyOption> items);

        void showServiceError(ItemInfo info);

        void showMessage(String message);

        void showTitledMessage(String title, String message);

        /**
         * Gives the selected date with its max and min bounds, the holiday dates and an
         * extension-day flag.
         */
        void showDateRange(Calendar value, Calendar max, Calendar min, ArrayList<Date> holidayDates, boolean isExtensionDay);

        /**
         * Passes separate from and to lists, plus flags controlling whether each side can be
         * changed and whether the two can be swapped.
         */
        void showAccounts(List<Account> fromAccounts, List<Account> toAccounts, boolean canChangeFrom, boolean canChangeTo, boolean canSwap);

        void setLoading(boolean isLoading);

        /**
         * Enables the from and to controls independently.
         */
        void setControlsEnabled(boolean fromControlsEnabled, boolean toControlsEnabled);

        void hideKeyboard();

        void showFromAccounts(List<Account> accounts);

        void showWarning(String text);

        /**
         * The flag is expected to match the presenter's canSubmit result.
         */
        void setSubmitEnabled(boolean canTransfer);

        void showEmptyState();

        void showTransferTypes(List<TransferType> transferTypes);

        void showAmountError(String text);

        void setCalendarVisible(boolean enabled);

        void clearForm();

        void showTitle(String routingNumber) ;

        void setRefreshing(boolean isRefreshing) ;

        void navigateBack();

        void showNote(String note);

        void showSuccess();

        void showProgress();

        void showConfirmation();

        void dismissDialog();

        void showRetry();

        void showLoginPrompt();

        void enableSubmit();

        void finishScreen();


    }
}
