package com.pridalia.touchbanking;

import com.google.inject.Inject;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class PaymentPresenter implements ContactContract.Presenter {

    private ServiceResponseCallback eventBus;

    /**
     * Source of every regex, error text and label used here, so the validation rules follow its
     * values.
     */
    private PopMoneyMessages messages;

    private PopMoneyApi paymentService;

    private ContactContract.View2 view;

    @Inject
    public PaymentPresenter(ServiceResponseCallback eventBus, PopMoneyMessages messages, PopMoneyApi paymentService) {
        this.eventBus = eventBus;
        this.messages = messages;
        this.paymentService = paymentService;
    }

    /**
     * Combiner for submit clicks: it ignores the click and returns the latest draft, so each click
     * emits the current form contents.
     */
    public static final PersonName selectDraft(Void click, PersonName draft) {
        return draft;
    }

    /**
     * A null or whitespace-only name gets the no-first-name error, and a name failing the
     * person-name regex gets the invalid error. The view always receives the result, with null
     * passed when the name is valid.
     */
    private final boolean validateFirstName(String firstName) {
        String error = null;
        if(firstName == null || firstName.trim().isEmpty()) {
            error = this.messages.getNoFirstNameError();
        } else if(!Pattern.matches(this.messages.getPersonNameRegex(), firstName)) {
            error = this.messages.getInvalidFirstNameError();
        }

        this.view.showNameError(error);
        return error == null;
    }

    /**
     * Checks only for non-null and non-empty values, so whitespace counts as filled. A single
     * space enables submit, and validateDraft rejects it later.
     */
    public static final Boolean allFieldsFilled(String firstName, String lastName, String endpoint) {
        return Boolean.valueOf(firstName != null && !firstName.isEmpty() && lastName != null && !lastName.isEmpty() && endpoint != null && !endpoint.isEmpty());
    }

    /**
     * The && stops at the first failure, so an invalid first name leaves the last name and
     * endpoint unchecked and their errors not refreshed. A null endpoint, left by buildDraft when
     * the text matches neither regex, still gets the send-method error here, because
     * validateEndpoint needs non-null input.
     */
    private final boolean validateDraft(PersonName draft) {
        if(this.validateFirstName(draft.getFirstName()) && this.validateLastName(draft.getLastName()) && draft.getEndpoint() != null && this.validateEndpoint(draft.getEndpoint())) {
            return true;
        } else {
            if(draft.getEndpoint() == null) {
                this.view.showEndpointError(this.messages.getAddContactSendMethodError());
            }

            return false;
        }
    }

    /**
     * Same rules as validateFirstName, using the last-name errors. A ViewException from the view
     * is swallowed and leaves the result false.
     */
    private final boolean validateLastName(String lastName) {
        String error = null;
        boolean valid = false;

        try {
            if(lastName == null || lastName.trim().isEmpty()) {
                error = this.messages.getNoLastNameError();
            } else if(!Pattern.matches(this.messages.getPersonNameRegex(), lastName)) {
                error = this.messages.getInvalidLastNameError();
            }

            this.view.showLastNameError(error);
            if(error == null) {
                valid = true;
            }
        } catch (ViewException e) {
        }

        return valid;
    }

    /**
     * The endpoint must be non-null. Whitespace-only text gets the no-send-method error. Other
     * text must match the phone regex or the email regex, or it gets the add-contact send-method
     * error.
     */
    private final boolean validateEndpoint(String endpoint) {
        String result = null;
        if(endpoint.trim().isEmpty()) {
            result = this.messages.getNoSendMethodError();
        } else if(!Pattern.matches(this.messages.getPhoneNumberRegex(), endpoint) && !Pattern.matches(this.messages.getEmailRegex(), endpoint)) {
            result = this.messages.getAddContactSendMethodError();
        }

        this.view.showEndpointError(result);
        return result == null;
    }

    /**
     * A name is trimmed only when it is non-empty: "  Ann " becomes "Ann" and "   " becomes "",
     * which validation then treats as missing. The endpoint is kept untrimmed, and only when it
     * matches the email regex (checked first) or the phone regex. Otherwise the draft's endpoint
     * stays null.
     */
    public final PersonName buildDraft(String firstName, String lastName, String endpoint) {
        Endpoint2 endpointItem = null;
        PersonName draft = new PersonName();
        if (firstName != null && !firstName.isEmpty()) {
            draft.setFirstName(firstName.trim());
        }

        if (lastName != null && !lastName.isEmpty()) {
            draft.setLastName(lastName.trim());
        }

        if (endpoint != null) {
            if (Pattern.matches(this.messages.getEmailRegex(), endpoint)) {
                endpointItem = new Endpoint2(StringDecoder.getChars(16, ""),null, endpoint);
            } else if (Pattern.matches(this.messages.getPhoneNumberRegex(), endpoint)) {
                endpointItem = new Endpoint2(StringDecoder.getChars(110, ""),null, endpoint);
            }

            if (endpointItem != null) {
                draft.setEndpoint(endpointItem.getEndpointText());
            }
        }

        return draft;
    }

    /**
     * Counterpart of onDestroy. A ViewException during registration is ignored.
     */
    @Override
    public void onStart2() {

        try {
            this.eventBus.register(this);
        } catch (ViewException e) {
        }
    }

    /**
     * On success, copies the result's id, names and endpoints into a new ContactRecord and shows
     * it as payee with its first endpoint selected, so the endpoint list must be non-empty.
     * Otherwise it shows the error the result builds. showSuccess is called in both cases, before
     * the check.
     */
    @Override
    @Subscribe
    public void onContactResult(PopMoneyErrorsLoader contactResult) {
        this.view.showSuccess();
        if(contactResult.isSuccessful()) {
            ContactRecord record = new ContactRecord();
            String state = "0";
            int step;
            // parseInt of "0" is 0 and each step tested is non-zero, so all four setters run in
            // order.
            if (Integer.parseInt("0") != 0) {
                step = 8;
                record = null;
            } else {
                record.setContactId(contactResult.getResult().getContactId());
                state = "0";
                step = 10;
            }

            if (step != 0) {
                record.setFirstName(contactResult.getResult().getFirstName());
                state = "0";
                step = 0;
            } else {
                step += 13;
            }

            if (Integer.parseInt(state) != 0) {
                step += 5;
            } else {
                record.setLastName(contactResult.getResult().getLastName());
                step += 10;
            }

            if (step != 0) {
                record.setEndpoints(contactResult.getResult().getEndpoints());
            }

            this.view.showPayee(record, record.getEndpoints().get(0));
            return;
        }
        this.view.showError(contactResult.buildResult());
    }

    /**
     * Shows the form title and message, then wires one check per field. Each focus stream drops
     * its first value, and every later focus event is paired with that field's latest text and
     * validated when focus is lost. combineLatest over the three texts drives the submit button
     * state and builds the draft, and each submit click takes the latest draft to submit. Last, a
     * preselected record or endpoint is shown as a summary.
     */
    @Override
    public void bindStreams(ContactRecord selectedRecord, Endpoint2 selectedEndpoint, Observable<String> firstName, Observable<Boolean> firstNameOnFocus, Observable<String> lastName, Observable<Boolean> lastNameOnFocus, Observable<String> endpoint, Observable<Boolean> endpointOnFocus, Observable<Void> submitActionClicks) {
        ContactContract.View2 contactView = this.view;
        // parseInt of "0" is always 0 and state stays "0". Every step tested below was set
        // non-zero just before, so each branch takes the wiring path, and the counters only steer
        // that choice.
        int parseInt = Integer.parseInt("0");
        String missingEndpoint = null;
        String title = parseInt != 0 ? null : this.messages.getAddNewContactSendMoneyLabel();
        String message = this.messages.getAddContactMessage();
        String state = "0";
        Observable lastNames;
        int step;
        if (Integer.parseInt("0") != 0) {
            lastNames = null;
            step = 7;
        } else {
            contactView.showDetails(title, message);
            // The variable named lastNames briefly holds the shared first-name stream, and the
            // next block moves it to firstNames. Sharing lets the focus pairing and both
            // combineLatest calls use one upstream subscription per text field.
            lastNames = firstName.share();
            step = 3;
            state = "0";
        }

        int lastStep = 0;
        Observable firstNames;
        if (step != 0) {
            Observable<String> sharedLastNames = lastName.share();
            state = "0";
            firstNames = lastNames;
            lastNames = sharedLastNames;
            step = 0;
        } else {
            step += 11;
            firstNames = null;
        }

        Observable stream;
        if (Integer.parseInt(state) != 0) {
            step += 15;
            stream = lastNames;
            lastNames = null;
        } else {
            stream = endpoint.share();
            step += 15;
            state = "0";
        }

        Observable endpoints;
        if (step != 0) {
            // skip(1) drops the first focus value, so validation reacts only to later focus
            // changes.
            Observable<Boolean> firstNameFocusChanges = firstNameOnFocus.skip(1);
            state = "0";
            endpoints = stream;
            stream = firstNameFocusChanges;
            step = 0;
        } else {
            step += 5;
            endpoints = null;
        }

        if (Integer.parseInt(state) != 0) {
            step += 6;
        } else {
            // withLatestFrom emits nothing until the first-name text has emitted once. Each pair
            // holds the focus flag first and the text second.
            stream = stream.share().withLatestFrom(firstNames, FirstNamePairFunc.instance);
            step += 13;
            state = "0";
        }

        FirstNameValidationAction firstNameAction;
        if (step != 0) {
            firstNameAction = new FirstNameValidationAction(this);
            state = "0";
            step = 0;
        } else {
            step += 13;
            firstNameAction = null;
        }

        if (Integer.parseInt(state) != 0) {
            step += 11;
        } else {
            stream.subscribe(firstNameAction);
            stream = lastNameOnFocus.skip(1);
            step += 13;
            state = "0";
        }

        if (step != 0) {
            // Last-name focus is paired through EndpointPairFunc, which builds the same
            // focus-and-text Pair2 as FirstNamePairFunc.
            stream = stream.share().withLatestFrom(lastNames, EndpointPairFunc.instance);
            state = "0";
            step = 0;
        } else {
            step += 8;
        }

        LastNameValidationAction lastNameAction;
        if (Integer.parseInt(state) != 0) {
            step += 10;
            lastNameAction = null;
        } else {
            lastNameAction = new LastNameValidationAction(this);
            step += 13;
            state = "0";
        }

        if (step != 0) {
            stream.subscribe(lastNameAction);
            stream = endpointOnFocus.skip(1);
            state = "0";
            step = 0;
        } else {
            step += 8;
        }

        if (Integer.parseInt(state) != 0) {
            step += 13;
        } else {
            stream = stream.share().withLatestFrom(endpoints, EndpointPairFunc.instance);
            step += 7;
            state = "0";
        }

        PairConsumer2 endpointAction;
        if (step != 0) {
            endpointAction = new PairConsumer2(this);
            state = "0";
            step = 0;
        } else {
            step += 9;
            endpointAction = null;
        }

        if (Integer.parseInt(state) != 0) {
            step += 5;
        } else {
            stream.subscribe(endpointAction);
            // Enables submit while all three texts are non-empty. combineLatest waits until each
            // field has emitted at least once.
            stream = Observable.combineLatest(firstNames, lastNames, endpoints, ValidateFieldsFunc.instance);
            step += 10;
            state = "0";
        }

        ShowSubmitAction submitEnabledAction;
        if (step != 0) {
            submitEnabledAction = new ShowSubmitAction(this);
            state = "0";
        } else {
            lastStep = step + 14;
            submitEnabledAction = null;
        }

        if (Integer.parseInt(state) != 0) {
            lastStep += 6;
        } else {
            stream.subscribe(submitEnabledAction);
            // This combineLatest rebuilds the draft on every text change. lastStep becomes 9, so
            // the statement that follows joins submit clicks to the latest draft through
            // SelectDraftFunc and passes it to SubmitAction. Clicks before all three fields have
            // emitted produce nothing.
            stream = Observable.combineLatest(firstNames, lastNames, endpoints, new BuildDraftFunc(this));
            lastStep += 9;
        }

        (lastStep != 0 ? submitActionClicks.withLatestFrom(stream, SelectDraftFunc.instance) : stream).subscribe(new SubmitAction(this));
        // A preselected record or endpoint fills the summary, and the missing side is passed as
        // null.
        if(selectedRecord != null || selectedEndpoint != null) {
            this.view.showSummary(selectedRecord != null ? selectedRecord.getFirstName() : null, selectedRecord != null ? selectedRecord.getLastName() : null, selectedEndpoint != null ? selectedEndpoint.getEndpointText() : missingEndpoint);
        }
    }

    /**
     * Calls createContact only when validateDraft passes, and validateDraft has already written
     * each checked field's error to the view.
     */
    public final void submit(PersonName draft) {
        this.view.showProgress();
        if(this.validateDraft(draft)) {
            this.view.hideProgress();
            this.paymentService.createContact(draft);
        }
    }

    /**
     * Must run before bindStreams or any validation, since those use the view without a null
     * check.
     */
    @Override
    public void attachView(ContactContract.View2 view) {
        try {
            this.view = view;
        } catch (ViewException e) {
        }
    }

    /**
     * Counterpart of onStart2. It unregisters from the event bus and ignores a ViewException.
     */
    @Override
    public void onDestroy() {
        try {
            this.eventBus.unregister(this);
        } catch (ViewException e) {
        }
    }

    /**
     * Validates only when the pair's focus flag is false, meaning focus has left the field. The
     * text in the pair must be non-null for validateEndpoint.
     */
    public final void onEndpointChanged(Pair2<Boolean, String> result) {
        if(!result.first.booleanValue()) {
            this.view.showProgress();
            this.validateEndpoint(result.second);
        }

    }

    /**
     * Forwards the all-fields-filled flag to the view and ignores a ViewException.
     */
    public final void setSubmitEnabled(Boolean enabled) {

        try {
            this.view.setSubmitEnabled(enabled);
        } catch (ViewException e) {
        }

    }

    /**
     * Validates the last name only after focus leaves the field, that is when the flag is false.
     */
    public final void onLastNameChanged(Pair2<Boolean, String> result) {
        if(!result.first.booleanValue()) {
            this.view.showProgress();
            this.validateLastName(result.second);
        }

    }

    /**
     * Same focus-loss rule as onLastNameChanged, applied to the first name.
     */
    public final void onFirstNameChanged(Pair2<Boolean, String> result) {
        if(!result.first.booleanValue()) {
            this.view.showProgress();
            this.validateFirstName(result.second);
        }

    }
}
