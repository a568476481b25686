/*
 * Drives transfer submission between the TransferFormState model, a TransferService and a view.
 * submit either asks the view for confirmation, when the recurring-transfers feature is on, or
 * persists at once; confirm and refresh then reach the service. Results arrive as event-bus
 * events, so register must be called before submitting and setView before any method that touches
 * the view. Both event handlers feed handleResponse, which updates the model and tells the view to
 * navigate back or show an error.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.pridalia.restclient.Endpoint;
import com.google.inject.Inject;

import nz.co.lorvario.toolkit.core.TextUtils;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class RecurringTransferPresenter implements RecurringTransferContract.Presenter {

    private TransferFormState model;

    private RecurringTransferContract.View2 view;

    private TransferService persister;

    @Inject
    public RecurringTransferPresenter(TransferFormState model, TransferService persister) {
        this.model = model;
        this.persister = persister;
    }

    @Override
    public TransferFormState getModel() {
        return model;
    }

    private void handleResponse(ApiResponse2<RecurringTransfer> resp) {
        // On success load the result into the model; otherwise report the failure to the view.
        if(resp.isSuccessful()) {
            model.loadRequest(resp.getResult());
            this.view.navigateBack();
        }
        else {
            boolean error = false;
            if(ResponseErrors.isSessionExpired(resp)) {
                AuthChallenge __info = ResponseErrors.parseErrorBody(resp);

                if (ResponseErrors.isValidResponse(__info)) {
                    Endpoint endpoint = ServiceLocator.getInstance(Endpoint.class);
                    // Strips the endpoint base URL from the failed request URL before passing it
                    // on; this path returns early, so the progress indicator stays visible.
                    this.view.showFailure(ResponseErrors.removeAndTrim(resp.getRawHttpResponse().request().url().toString(), endpoint.url()), __info);
                    return;
                }
            } else if((resp.parseErrorBody() != null) && (4015 == resp.parseErrorBody().getCode()) && (19 == resp.parseErrorBody().getChallengeId())) {
                try {
                    JSONObject object = new JSONObject(resp.getErrorResponseBody());

                    // Copies one field of the raw error JSON into the model's memo; a parse
                    // failure or missing key throws JSONException, leaving error false so
                    // showError runs instead.
                    model.setMemo(object.getString(R$1.toString("", 34)));

                    error = true;
                    this.view.showValidationError(resp.buildResult());
                }
                catch(JSONException e) {

                }
            }

            // Also reached for expired sessions whose challenge is not valid, since those fall
            // through without returning.
            if(!error) {
                this.view.showError(resp.buildResult());
            }
        }

        // Hides progress after success and after every error path except the early session-expired
        // return.
        this.view.setProgressVisible(false);
    }

    @Subscribe
    public void onTransferSuccessEvent(PathAwareErrorParser event) {
        try {
            // The event is itself the response, so success and failure events share one handler.
            handleResponse(event);
        } catch (PresenterRuntimeException e) {
        }
    }
    @Subscribe
    public void onTransferFailureEvent(SimpleErrorParser event) {
        try {
            handleResponse(event);
        } catch (PresenterRuntimeException e) {
        }
    }

    @Override
    public void setView(RecurringTransferContract.View2 view) {
        try {
            this.view = view;
        } catch (PresenterRuntimeException e) {
        }
    }

    @Override
    public void handleError(String transactionId, AuthChallenge errorInfo) {
        try {
            persister.createInstanceAtUrl(transactionId, errorInfo);
        } catch (PresenterRuntimeException e) {
        }
    }

    @Override
    public void submit() {
        try {
            UserSession session = ServiceLocator.getInstance(UserSession.class);

            // With the feature on, persisting waits for confirm; otherwise it happens immediately.
            if(session.isFeatureEnabled(UserSession.Feature.RECURRING_TRANSFERS)) {
                view.showConfirmation();
                return;
            }
            persistTransfer();
        } catch (PresenterRuntimeException e) {
        }
    }

    @Override
    public void cancel() {
        try {
            this.view.showSuccess();
        } catch (PresenterRuntimeException e) {
        }
    }

    @Override
    public void register() {
        try {
            BusRegistrar registrar = ServiceLocator.getInstance(BusRegistrar.class);
            registrar.register(this);
        } catch (PresenterRuntimeException e) {
        }
    }

    @Override
    public void unregister() {
        try {
            BusRegistrar registrar = ServiceLocator.getInstance(BusRegistrar.class);
            registrar.unregister(this);
        } catch (PresenterRuntimeException e) {
        }
    }

    @Override
    public void refresh() {
        // Persists directly, skipping the feature check that submit applies.
        persistTransfer();
    }

    @Override
    public void confirm() {
        this.view.setProgressVisible(true);

        RecurringTransfer transfer = this.model.buildRequest();

        // Sends the built request through overrideInstance rather than the create calls used by
        // persistTransfer.
        persister.overrideInstance(transfer);
    }

    private void persistTransfer() {
        this.view.setProgressVisible(true);

        RecurringTransfer transfer = this.model.buildRequest();

        // An empty recurrence means a one-off transfer; any recurrence value routes to
        // createRecurringTransfer.
        if(TextUtils.isEmpty(transfer.getRecurrence())) {
            persister.createInstance(transfer);
        }
        else {
            persister.createRecurringTransfer(transfer);
        }
    }
}
