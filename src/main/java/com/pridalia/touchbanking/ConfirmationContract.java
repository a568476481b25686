/*
 * Pairs a confirmation view's two display states with a presenter exposing the shared
 * TransferFormState.
 */
package com.pridalia.touchbanking;

public interface ConfirmationContract {

    interface View2 {

        public void showProceed();

        public void showDismiss();
    }

    interface Presenter {

        TransferFormState getModel();

        void proceed();

        void dismiss();

        public void setView(View2 view);
    }
}
