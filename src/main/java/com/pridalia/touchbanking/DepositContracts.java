package com.pridalia.touchbanking;

import java.util.List;

import rx.Observable;

/**
 * Deposit-related contracts.
 */
public class DepositContracts {

    /**
     * View of the deposit amount screen.
     */
    public interface AmountInputView extends ItemActions {
        /**
         * Implementations must accept null, because AmountPresenterImpl passes null once an amount
         * passes validation. The limit error getters can also return null.
         */
        void showAmountError(String s);

        /**
         * AmountPresenterImpl calls this only for the codes 3503, 3504, 3505, 3530 and 3531. Any
         * other failure uses the response's own default error instead.
         */
        void showError(ErrorResponse e);

        /**
         * AmountPresenterImpl calls this when the create-deposit response succeeds, just after
         * hiding the loading indicator.
         */
        void hideProgress();
    }

    /**
     * Presenter that validates the deposit amount and submits the deposit.
     */
    public interface AmountPresenter extends PresenterBase {
        /**
         * @param view The view implementation to drive.
         */
        void setView(AmountInputView view);

        /**
         * @param amount The amount input as text.
         * @param requestedDeposit The deposit to submit.
         */
        public void submitAmount(String amount, DepositRequest requestedDeposit);
    }

    /**
     * Presenter for the deposit status screen.
     */
    public interface ConfirmationPresenter extends PresenterBase {
        /**
         * @param view The view.
         * @param requestedDeposit The incoming deposit.
         */
        public void loadDeposit(DepositStatusView view, DepositRequest requestedDeposit);

        /**
         * @param title The title for the message.
         * @param error The error to show.
         */
        public void showMessage(String title, AuthChallenge error);

        /**
         * @param successful Whether the account is selected.
         * @param depositResponse The deposit response.
         */
        public void setAccountSelected(boolean successful, DepositResponse2 depositResponse);

        /**
         * Leaves the confirmation screen without sending the deposit.
         */
        public void onBack();
    }

    /**
     * Controls the deposit status screen.
     */
    public interface DepositStatusView extends ItemActions {
        /**
         * @param deposit Shows the given deposit.
         */
        public void showDeposit(DepositRequest deposit);

        /**
         * @param deposit Shows the given deposit with the spending limits.
         * @param limits The spending limits.
         */
        public void showDepositWithFee(DepositRequest deposit, SpendingLimits limits);

        /**
         * Shows the deposit together with the deposit response.
         */
        public void showDepositAccount(DepositRequest deposit, DepositResponse2 response);

        /**
         * @param error The error to show.
         */
        public void showError(ErrorResponse error);

        /**
         * Shows the given item in detail.
         */
        void showImage(ItemInfo item);

        /**
         * @param title The title for the message.
         * @param error The info to show.
         */
        public void showMessage(String title, AuthChallenge error);

        /**
         * Dismisses the status view.
         */
        public void dismiss();
    }

    /**
     * Presenter for the deposit history screen.
     */
    public interface HistoryPresenter extends PresenterBase {
        /**
         * @param view The view to drive.
         * @param status The payment status.
         * @param error The error text.
         */
        void loadHistory(DepositHistoryView view, PaymentStatus status, String error);

        /**
         * @param items The items to show.
         */
        void showItems(List<DepositRecord> items);

        /**
         * @param items The items to show.
         */
        void bindItems(Observable<DepositRecord> items);

        /**
         * @param refreshing The refresh mode.
         */
        void setRefreshing(boolean refreshing);

        /**
         * @return true if there's more items to load, false otherwise.
         */
        boolean hasMore();

        /**
         * @return The items to display.
         */
        List<DepositRecord> getItems();

        /**
         * @return True if the loaded items are empty, false otherwise.
         */
        boolean isEmpty();
    }

    /**
     * View for the deposit history screen.
     */
    public interface DepositHistoryView extends ItemActions {
        /**
         * @param deposits The deposits to show in the list.
         * @param onFirst Whether this is the first load.
         */
        void showItems(List<DepositRecord> deposits, boolean onFirst);

        /**
         * @param deposit The deposit to show details.
         */
        void setDetail(DepositErrorsEvent deposit);

        void showLoading();

        void hideLoading();

        void showEmpty();

        void retry();

        /**
         * @param history The record to add.
         */
        void addItem(DepositRecord history);

        void clearItems();
    }

    /**
     * Presenter for the deposit submit screen.
     */
    public interface DepositSubmitView extends PresenterBase {
        /**
         * Called on submit result.
         * @param result The result of the submit action.
         */
        void onSubmitResult(int result);

        /**
         * @param depositRequest The deposit request to use for the accept request.
         * @param depositResponse The response to use for the accept request.
         */
        void setDepositAndAccount(DepositRequest depositRequest, DepositResponse2 depositResponse);

        /**
         * Sets the view for this screen.
         * @param scanView The view to listen on.
         */
        void setView(ScanStateListener scanView);
    }

    /**
     * State callbacks for the deposit submit screen.
     */
    public interface ScanStateListener {
        /**
         * @param info The frame to show.
         */
        void displayFrame(ItemInfo info);

        /**
         * DepositSubmitPresenter calls this after reset() when the accept response reports
         * success.
         */
        void showFocusing();

        /**
         * Called whenever onSubmitResult receives any value other than 0.
         */
        void showDone();

        /**
         * Called when onSubmitResult receives 0, immediately before the accept request is sent.
         */
        void showError();

        /**
         * Called first for every accept response, before showFocusing or displayFrame, so each
         * outcome starts from a reset view.
         */
        void reset();
    }

    /**
     * Presenter for image capture.
     */
    public interface ImageCaptureView extends PresenterBase {
        /**
         * @param depositConfirmView The view.
         * @param depositRequest The deposit to load.
         * @param immediateFundOptionInUse Whether an immediate fund offer is being used.
         */
        void onDepositReady(DepositConfirmView depositConfirmView, DepositRequest depositRequest, boolean immediateFundOptionInUse);

        /**
         * @param compressed The image bytes.
         */
        void onImageBytes(byte[] compressed);

        /**
         * @return If capturing is currently allowed.
         */
        boolean isCaptureEnabled();
    }

    /**
     * Deposit status view.
     */
    public interface DepositConfirmView extends ItemActions, ResultHandler {
        /**
         * @param enabled If the fee option is selected to display.
         * @param depositRequest The deposit to load.
         */
        void showDepositState(boolean enabled, DepositRequest depositRequest);

        /**
         * Show deposit for confirmation purposes.
         *
         * @param depositRequest Deposit to show.
         */
        void showDeposit(DepositRequest depositRequest);
    }

    /**
     * Screen callbacks used to indicate state.
     */
    public interface ScreenCallbacks {
        void showLoading();

        void hideLoading();

        void showSuccess();

        void showFailure();

        void showRetry();

        void enableButton();

        void disableButton();

        void clearInput();

        void finishScreen();
    }

    /**
     * Presenter driving {@link ScreenCallbacks}.
     */
    public interface ScreenPresenter {
        /**
         * @param callbacks The callbacks to drive.
         */
        void setCallbacks(ScreenCallbacks callbacks);

        boolean isFeatureEnabled();

        boolean isLoading();

        void start();

        void stop();

        void refresh();
    }

    /**
     * Presenter that uploads the check images, front first, then back.
     */
    public interface ImageUploadPresenter {
        void attach();

        void setUp(ImageUploadView view, ImageInfo model, boolean firstLoad);

        /**
         * @param image The JPEG bytes of the side being captured.
         */
        void upload(byte[] image);

        void detach();

        boolean isFirstLoad();
    }

    /**
     * View driven by {@link ImageUploadPresenter}.
     */
    public interface ImageUploadView {
        /**
         * The front image is uploaded; firstLoad is now false and the back is next.
         */
        void onImageUploaded(boolean firstLoad, ImageInfo model);

        /**
         * The back image is uploaded; the model holds both image ids.
         */
        void onImageUpdated(ImageInfo model);

        void showError(ItemInfo error);

        void showProgress();

        void hideProgress();
    }
}
