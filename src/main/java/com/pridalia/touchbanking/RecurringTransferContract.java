/*
 * MVP contract for submitting a transfer form: the presenter turns submit, confirm, refresh and
 * cancel into view calls for progress, confirmation, success, validation or general errors, and
 * failures carrying a URL with an auth challenge.
 */
package com.pridalia.touchbanking;

public interface RecurringTransferContract {

    interface View2 {

        void setProgressVisible(boolean visible);

        void showSuccess();

        void showError(ItemInfo info);

        void showFailure(String url, AuthChallenge errorInfo);

        void navigateBack();

        void showConfirmation();

        void showValidationError(ItemInfo info);
    }

    interface Presenter {

        TransferFormState getModel();

        void submit();

        void cancel();

        void setView(View2 view);

        void register();

        void unregister();

        void handleError(String errorMessage, AuthChallenge errorInfo);

        void refresh();

        void confirm();
    }
}
