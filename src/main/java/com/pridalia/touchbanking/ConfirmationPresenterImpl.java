/*
 * Confirmation presenter over an injected TransferFormState: proceed and dismiss both reset the
 * model first, then proceed shows the view's dismiss state and dismiss shows its proceed state, so
 * setView must run before either is called.
 */
package com.pridalia.touchbanking;

import com.google.inject.Inject;

public class ConfirmationPresenterImpl implements ConfirmationContract.Presenter {

    @Inject
    private TransferFormState model;

    private ConfirmationContract.View2 view;

    @Override
    public TransferFormState getModel() {
        return model;
    }

    @Override
    public void proceed() {
        try {
            model.reset();
            this.view.showDismiss();
        } catch (ModelRuntimeException e) {
        }
    }

    @Override
    public void dismiss() {
        try {
            model.reset();
            this.view.showProceed();
        } catch (ModelRuntimeException e) {
        }
    }

    @Override
    public void setView(ConfirmationContract.View2 view) {
        try {
            this.view = view;
        } catch (ModelRuntimeException e) {
        }
    }

}
