/*
 * Screen for entering a new payee's first name, last name and endpoint, with header and footer
 * labels and a continue button that starts disabled. onCreateView inflates the layout and caches
 * the views; onViewCreated, which needs those cached views, attaches the injected presenter and
 * hands it the contact and endpoint from the arguments plus Rx streams of each field's text and
 * focus changes and of button clicks. The presenter drives the screen back through the view
 * methods: enabling submit, setting inline errors, filling fields, showing dialogs and moving to
 * the send-money screen. onStart and onStop forward to the presenter.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.android.volley.R$1;
import com.google.inject.Inject;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import java.io.Serializable;

import nz.co.lorvario.toolkit.core.Helper;
import nz.co.lorvario.toolkit.core.TextUtils;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.views.FIAppCompatButton;
import nz.co.lorvario.toolkit.ui.views.FITextInputEditText;
import nz.co.lorvario.toolkit.ui.views.FITextInputLayout;
import nz.co.lorvario.toolkit.ui.views.FITextView;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class AddContactFragment extends BaseFragment4 implements ContactContract.View2
{
    /**
     * The fully qualified class name.
     */
    public static final String TAG = AddContactFragment.class.getName();

    public static final String CONTACT_KEY = "contact";
    public static final String ENDPOINT_KEY = "endpoint";
    /** The presenter instance. */
    @Inject
    private PaymentPresenter presenter;

    /** The loader instance. */
    private HostActivity loader;

    /** The text box for first name. */
    private FITextInputEditText firstNameBox;

    /** The text layout for first name. */
    private FITextInputLayout firstNameLayout;

    /** The text box for last name. */
    private FITextInputEditText lastNameBox;

    /** The text layout for last name. */
    private FITextInputLayout lastNameLayout;

    /** The text box for endpoint. */
    private FITextInputEditText endpointBox;

    /** The text layout for endpoint. */
    private FITextInputLayout endpointLayout;

    /** The header text view. */
    private FITextView headerLabel;

    /** The footer text view. */
    private FITextView footerLabel;
    /**
     * Disabled in onCreateView; only setSubmitEnabled turns it back on, and onEditorAction clicks
     * it.
     */
    private FIAppCompatButton continueButton;

    /**
     * Builds the fragment with an argument bundle holding only the non-null inputs, so passing two
     * nulls yields an empty bundle.
     */
    public static AddContactFragment newInstance(ContactRecord contact, Endpoint2 endpoint)
    {
        // Stays null, and is returned as null, only if a SafeCallException is thrown before the
        // fragment is created.
        AddContactFragment fragment = null;
        try {
            Bundle args = new Bundle();
            if (contact != null) {
                args.putSerializable(StringDecoder.getChars(645, "fii|hi\u007f"), contact);
            }
            if (endpoint != null) {
                args.putSerializable(R$1.toString("t|wdz\u007fyl", 17), endpoint);
            }
            fragment = new AddContactFragment();
            fragment.setArguments(args);
        } catch (SafeCallException e) {
        }
        return fragment;
    }

    /**
     * The Boolean is unboxed, so a null argument fails outside the SafeCallException catch.
     */
    @Override
    public void setSubmitEnabled(Boolean enabled) {
        try {
            continueButton.setEnabled(enabled);
        } catch (SafeCallException e) {
        }
    }

    /**
     * The three text getters are identical: each returns the event's editable text as a String, or
     * null if a SafeCallException is thrown; the field mappers pick one each.
     */
    public static final String getFirstText(TextViewAfterTextChangeEvent e)
    {
        String s = null;
        try {
            s = e.editable().toString();
        } catch (SafeCallException ee) {

        }
        return s;
    }

    public static final String getLastText(TextViewAfterTextChangeEvent e)
    {
        String s = null;
        try {
            s = e.editable().toString();
        } catch (SafeCallException ee) {

        }
        return s;
    }

    public static final String getEndpointText(TextViewAfterTextChangeEvent e)
    {
        String s = null;
        try {
            s = e.editable().toString();
        } catch (SafeCallException ee) {

        }
        return s;
    }

    /**
     * Trims the text in each non-empty field in place, so "  Ann " becomes "Ann" while empty
     * fields are left alone; each setText also fires that field's after-text-change stream into
     * the presenter.
     */
    @Override
    public void showProgress() {
        String firstName = firstNameBox.getText().toString();
        String lastName = lastNameBox.getText().toString();
        String endpoint = endpointBox.getText().toString();

        if (!TextUtils.isEmpty(firstName)) {
            firstNameBox.setText(firstName.trim());
        }

        if (!TextUtils.isEmpty(lastName)) {
            lastNameBox.setText(lastName.trim());
        }

        if (!TextUtils.isEmpty(endpoint))
        {
            endpointBox.setText(endpoint.trim());
        }
    }

    /**
     * Shows the loading view over the host activity.
     */
    @Override
    public void hideProgress() {
        try {
            LoadingViewHelper.show(getActivity());
        } catch (SafeCallException e) {
        }
    }

    /**
     * Only the endpoint box is wired to this, through EditorActionListener; the Done action clicks
     * the continue button, which reaches the presenter through the clicks stream.
     */
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE)
        {
            continueButton.performClick();
        }
        // Always false, so the editor still runs its own handling of the action.
        return handled;
    }

    /**
     * Hides the loading view shown by hideProgress.
     */
    @Override
    public void showSuccess() {
        try {
            LoadingViewHelper.hide(getActivity());
        } catch (SafeCallException e) {
        }
    }

    /**
     * Builds the send-money screen for the chosen contact and endpoint and asks the host activity
     * to show it.
     */
    @Override
    public void showPayee(ContactRecord contact, Endpoint2 endpoint) {
        SendMoneyFragment fragment = SendMoneyFragment.newInstance(contact, endpoint);

        HostActivity navigator = FragmentHost.resolveHost(this);
        navigator.showFragment(fragment, StringDecoder.getChars(9, "Zoeh@aauhTaur{rvm"), true, true);
    }

    /**
     * Receives SubmitCallback events and only looks up the host for this fragment.
     */
    @Subscribe
    public void onSubmitCallback(SubmitCallback event) {
        try {
            FragmentHost.resolveHost(this);
        } catch (SafeCallException e) {
        }
    }

    /**
     * Shows a dialog built from the item's label and description, passing a fresh SubmitCallback.
     */
    @Override
    public void showError(ItemInfo info) {
        try {
            ServiceLocator.getInstance(DialogController.class).showPayloadDialog(getContext(), info.getLabel(), info.getDescription(), new SubmitCallback(), false);
        } catch (SafeCallException e) {
        }
    }

    @Override
    public void showDetails(String name, String type) {
        headerLabel.setText(name);
        footerLabel.setText(type);
    }

    /**
     * Each setText fires the matching after-text-change stream, so the presenter sees these values
     * as if typed.
     */
    @Override
    public void showSummary(String firstName, String lastName, String endpoint) {
        firstNameBox.setText(firstName);
        lastNameBox.setText(lastName);
        endpointBox.setText(endpoint);
    }

    /**
     * Screen title from resources; null if a SafeCallException is thrown.
     */
    @Override
    public String getPrimaryText() {
        try {
            return getString(R.string.popmoney_titleAddNewContact);
        } catch (SafeCallException e) {
            return null;
        }
    }

    /**
     * Empty serializable type that is handed to the dialog in showError and received by
     * onSubmitCallback.
     */
    private class SubmitCallback implements Serializable {}

    /**
     * Acts only when the layout already shows an error: a true condition sets the error appearance
     * and turns error display off and on again, and false switches to the caption appearance.
     */
    private final void applyErrorStyle(FITextInputLayout layout, Boolean condition)
    {
        int style;
        if (layout.isErrorEnabled())
        {
            if (condition)
            {
                style = R.style.TextAppearance_Design_Error;
                layout.setErrorTextAppearance(style);
                layout.setErrorEnabled(false);
                layout.setErrorEnabled(true);
            } else {
                layout.setErrorTextAppearance(R.style.TextAppearanceCaption);
            }
        }
    }

    /**
     * The error appearance is set first in every case; an empty or null message clears the error
     * and returns early.
     */
    @Override
    public void showNameError(String inlineErrorText) {
        firstNameLayout.setErrorTextAppearance(R.style.TextAppearance_Design_Error);
        if (TextUtils.isEmpty(inlineErrorText)) {
            firstNameLayout.setErrorEnabled(false);
            return;
        }
        // On the first error, display is not yet enabled, so this does nothing and setError alone
        // shows the message; on later errors it re-applies the error style first.
        applyErrorStyle(firstNameLayout, true);
        firstNameLayout.setError(inlineErrorText);

    }

    @Override
    public void showLastNameError(String inlineErrorText) {
        lastNameLayout.setErrorTextAppearance(R.style.TextAppearance_Design_Error);
        if (TextUtils.isEmpty(inlineErrorText)) {
            lastNameLayout.setErrorEnabled(false);
            return;
        }
        applyErrorStyle(lastNameLayout,true);
        lastNameLayout.setError(inlineErrorText);
    }

    @Override
    public void showEndpointError(String inlineErrorText) {
        endpointLayout.setErrorTextAppearance(R.style.TextAppearance_Design_Error);
        if (TextUtils.isEmpty(inlineErrorText)) {
            endpointLayout.setErrorEnabled(false);
            return;
        }
        applyErrorStyle(endpointLayout,true);
        endpointLayout.setError(inlineErrorText);

    }

    /**
     * Runs before onViewCreated, which depends on every view field assigned here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_add_contact, container, false);

        // Host activity kept as loader; the toolbar is configured and then refreshed.
        this.loader = FragmentHost.resolveHost(this);
        this.loader.configureToolbar(false, false, true);
        this.loader.refreshToolbar();

        this.firstNameBox = ((FITextInputEditText)rootView.findViewById(R.id.EnterFirstNameTextBox));
        this.lastNameBox = ((FITextInputEditText)rootView.findViewById(R.id.EnterLastNameTextBox));
        this.endpointBox = ((FITextInputEditText)rootView.findViewById(R.id.EnterEndpointTextBox));

        // Length limit from a resource integer; one shared filter array is applied to both name
        // boxes, and the endpoint box gets no limit.
        InputFilter[] inputFilters = new InputFilter[1];
        InputFilter localInputFilter = new InputFilter.LengthFilter(getResources().getInteger(R.integer.filterMaxLength));
        inputFilters[0] = localInputFilter;

        this.firstNameBox.setFilters(inputFilters);
        this.lastNameBox.setFilters(inputFilters);

        this.firstNameLayout = ((FITextInputLayout)rootView.findViewById(R.id.EnterFirstNameLayout));
        this.lastNameLayout = ((FITextInputLayout)rootView.findViewById(R.id.EnterLastNameLayout));
        this.endpointLayout = ((FITextInputLayout)rootView.findViewById(R.id.EnterEndpointLayout));

        this.headerLabel = ((FITextView)rootView.findViewById(R.id.HeaderLabel));
        this.footerLabel = ((FITextView)rootView.findViewById(R.id.FooterLabel));
        this.continueButton = ((FIAppCompatButton)rootView.findViewById(R.id.ContinueButton));
        ButtonStyler.apply(this.continueButton);
        // Starts disabled until the presenter calls setSubmitEnabled.
        this.continueButton.setEnabled(false);

        return rootView;
    }

    /**
     * Hides the soft keyboard whenever the screen pauses.
     */
    @Override
    public void onPause()
    {
        try {
            super.onPause();
            Helper.hideKeyboard(this.getActivity());
        } catch (SafeCallException e) {
        }
    }

    /**
     * onStart2 here and onPrimary in onStop give the presenter a start and stop around the visible
     * period.
     */
    @Override
    public void onStart()
    {
        try {
            super.onStart();
            this.presenter.onStart2();
        } catch (SafeCallException e) {
        }
    }

    @Override
    public void onStop()
    {
        try {
            super.onStop();
            this.presenter.onPrimary();
        } catch (SafeCallException e) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Only the endpoint box, the last field, gets the Done handler.
        TextView.OnEditorActionListener editorListener = new EditorActionListener(this);

        this.endpointBox.setOnEditorActionListener(editorListener);

        // The presenter must be attached before bindStreams so that it can call back into this
        // view.
        this.presenter.attachView(this);
        PaymentPresenter paymentPresenter = this.presenter;
        Bundle args = getArguments();
        // getArguments must not be null; newInstance always sets a bundle, and either value is
        // null when the bundle has no entry under its key.
        ContactRecord contact = (ContactRecord)args.getSerializable(R$1.toString("zuuh|}k", 153));
        Endpoint2 endpoint = (Endpoint2)getArguments().getSerializable(R$1.toString("`hcxfcex", 5));
        // Each field yields a text stream mapped to plain strings and a focus stream of true or
        // false as the box gains or loses focus.
        Observable<String> firstNameObservable = RxTextView.afterTextChangeEvents(this.firstNameBox).map(FirstFieldTextMapper.INSTANCE);
        Observable<Boolean> firstFocusObservable = RxView.focusChanges(this.firstNameBox);
        Observable<String> lastNameObservable = RxTextView.afterTextChangeEvents(this.lastNameBox).map(SecondFieldTextMapper.INSTANCE);
        Observable<Boolean> lastFocusObservable = RxView.focusChanges(this.lastNameBox);
        Observable<String> endpointObservable =  RxTextView.afterTextChangeEvents(this.endpointBox).map(ThirdFieldTextMapper.INSTANCE);
        Observable<Boolean> endpointFocusObservable = RxView.focusChanges(this.endpointBox);
        // The nine values go in a fixed order: contact, endpoint, then each field's text and focus
        // stream in form order, and the button clicks last.
        paymentPresenter.bindStreams(contact, endpoint, firstNameObservable, firstFocusObservable, lastNameObservable, lastFocusObservable, endpointObservable, endpointFocusObservable, RxView.clicks(this.continueButton));
    }
    
}
