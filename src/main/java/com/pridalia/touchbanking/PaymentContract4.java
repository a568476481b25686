/*
 * Defines the payment screen's contract as nested interfaces with no code of their own. A bindings
 * side receives the form's input streams and a view to drive. The view side is what a presenter
 * calls to render state, errors and navigation. Presenter-side interfaces add lifecycle and setup,
 * a navigator handles screen moves and dialogs, and callbacks report the final outcome.
 */
package com.pridalia.touchbanking;

import com.pridalia.accounts.models.Account;

import java.util.List;

import rx.Observable;

public interface PaymentContract4 {

    interface Callbacks {

        void onSuccess();

        void onFailure();
    }

    interface Bindings extends ChallengeLifecycle {
        /**
         * All nine inputs arrive as Rx Observables. The two Void streams only signal that a select
         * or clear action happened, since a Void item carries no value.
         */
        void bindInputs(Observable<ContactRecord> contactEvents,
                        Observable<Endpoint2> endpointEvents,
                        Observable<Account> accountEvents,
                        Observable<String> amountEvents,
                        Observable<Boolean> scheduleEvents,
                        Observable<String> noteEvents,
                        Observable<Boolean> dateEvents,
                        Observable<Void> selectEvents,
                        Observable<Void> clearEvents);
        void attachView(PaymentContract4.View2 view);
    }

    interface View2 {

        void showTitle(String label);

        void showAccount(PaymentRequest paymentObj);

        void showMessage(String message);

        void setOptionEnabled(String message, boolean enabled);

        void showSuccess();

        void hideLoading();

        void showEmpty();

        void clearInput();

        void dismiss();

        /**
         * Takes the amount as text together with a separate integer completion value.
         */
        void showCount(String amount, int completion);

        void navigateNext();

        void navigateBack();

        void selectAccount(PaymentRequest paymentObj);

        void showError(ItemInfo error);

        void showWarning(String message);

        void setLoading(boolean refreshing);

        void showAccounts(List<Account> accounts);
        void showPaymentMethod(Endpoint2 endpoint2);

        void showAccountDetails(PaymentRequest paymentObj);
    }

    /**
     * Presenter and PresenterContract both extend ChallengeLifecycle, so implementers must also
     * supply its methods.
     */
    interface Presenter extends ChallengeLifecycle {
        void start();
        void stop();
        /**
         * Registers the Callbacks object that is later told of success or failure.
         */
        void attachListener(Callbacks callbacks);
    }

    interface PresenterContract extends ChallengeLifecycle {
        void setAccount(PaymentRequest transfer);
        void refresh();
        void showMessage(String message, AuthChallenge challenge);
        void setNavigator(Navigator navigator);
    }

    interface Navigator {
        void onPrimary();
        void openSettings();
        void showAlert(String message, AuthChallenge challenge);
        void showErrorDialog(ItemInfo itemInfo);
        /**
         * Receives a PaymentDeliveryInfo receipt to present once a transfer is delivered.
         */
        void showTransferResult(PaymentDeliveryInfo receipt);
        void goBack();
        void goHome();
        void finishFlow();
    }
}
