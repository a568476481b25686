/*
 * Password step-up screen: the user re-enters a password, and the screen closes with RESULT_OK
 * when the presenter calls finishWithResult. The fragment acts as the view for AccountPresenter.
 * Text changes, focus changes, editor actions and continue taps each pass the full current
 * password text to it. The presenter drives the screen back through updateContinueButton,
 * showNoPasswordError, handle, the keyboard methods and finishWithResult. onReset empties the
 * field when a ClearPasswordEvent arrives on the event bus, and that is the event type handed to
 * the error dialog.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.inject.Inject;

import java.io.Serializable;
import java.util.List;

import nz.co.lorvario.toolkit.core.Helper;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.views.FIAppCompatButton;
import nz.co.lorvario.toolkit.ui.views.FITextInputEditText;
import nz.co.lorvario.toolkit.ui.views.OnBackListener;

import org.greenrobot.eventbus.Subscribe;

public class PasswordStepUpFragment extends BaseToolbarFragment implements FingerprintHost.TransferView, OnBackListener {
    public static final String TAG6;
    public static final String STEPUP_SUCCESS_KEY = "stepupSuccess";
    @Inject
    private DialogController dialogController;
    private FingerprintHost.TransferPresenter presenter;
    private TextInputLayout passwordLayout;
    private FITextInputEditText passwordField;
    private FIAppCompatButton continueButton;

    public static FITextInputEditText getPasswordField(PasswordStepUpFragment fragment) {
        return fragment.passwordField;
    }

    public static FingerprintHost.TransferPresenter getPresenter(PasswordStepUpFragment fragment) {
        return fragment.presenter;
    }

    private final void initViews(View v) {
        // The presenter exists only once onCreateView has run. onStart and onStop call it without
        // a null check.
        this.presenter = new AccountPresenter(this);
        this.passwordLayout = (TextInputLayout)v.findViewById(R.id.PasswordLayout);
        this.passwordField = (FITextInputEditText)v.findViewById(R.id.PasswordTextBox);
        this.passwordField.setSelectionActionEnable(false);
        this.continueButton = (FIAppCompatButton)v.findViewById(R.id.btn_continue);
        ViewStyler.applyPrimaryRipple(this.continueButton);
        this.continueButton.setOnClickListener(new ContinueClickListener2(this));
        // Starts disabled. updateContinueButton enables it once the field holds at least one
        // character.
        this.continueButton.setEnabled(false);
        // Must follow the passwordField lookup, since every listener is attached to that field.
        this.setupInputListeners();
        this.setupBasicToolbar(v, true);
        this.setTitleText(this.getString(R.string.shared_elevationTitle));
    }

    public static PasswordStepUpFragment newInstance() {
        try {
            PasswordStepUpFragment e = new PasswordStepUpFragment();
            return e;
        } catch(RecurringSpareException ignored) {
            return null;
        }
    }

    private final void setupInputListeners() {
        this.passwordField.setOnEditorActionListener(new InputEditorActionListener(this));
        this.passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable e) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Each keystroke sends the whole current text, not just the changed characters, to
                // the presenter's onError.
                getPresenter(PasswordStepUpFragment.this).onError(getPasswordField(PasswordStepUpFragment.this).getText().toString());
            }
        });
        this.passwordField.setOnFocusChangeListener(new InputFocusListener(this));
    }

    public final void onContinueClicked(View v) {
        try {
            // A continue tap submits the current text through the same onInputChanged call that
            // the editor action uses.
            this.presenter.onInputChanged(this.passwordField.getText().toString());
        } catch(RecurringSpareException ignored) {
        }

    }

    public final void onFocusChanged(View view, boolean hasFocus) {
        this.presenter.onFocusChanged(hasFocus, this.passwordField.getText().toString());
    }

    @Subscribe
    public void onReset(ClearPasswordEvent event) {
        try {
            // Clearing the field also fires onTextChanged, so the presenter sees the empty text.
            this.passwordField.setText("");
        } catch(RecurringSpareException ignored) {
        }

    }

    @Override
    public void handle(ItemInfo error) {
        // The dialog shows the error's label and description and carries a new ClearPasswordEvent,
        // the type onReset subscribes to.
        this.dialogController.showPayloadDialog(this.getContext(), error.getLabel(), error.getDescription(), new ClearPasswordEvent(), false);
    }

    @Override
    public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> changes) {
        try {
            super.onVisibilitiesChanged(changes);
            changes.add(new Pair(Integer.valueOf(R.id.shrinkable_step_up_container), Boolean.valueOf(true)));
        } catch(RecurringSpareException ignored) {
        }

    }

    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The && binds before the ||, so a null keyEvent still matches by action id.
        if(keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            // A matching action submits the text only when the field's text is non-null.
            if(this.passwordField.getText() != null) {
                this.presenter.onInputChanged(this.passwordField.getText().toString());
            }

            return true;
        } else {
            // Non-matching actions also return true, so every editor action is consumed and the
            // default handling never runs.
            return true;
        }
    }

    @Override
    public void updateContinueButton() {
        // Clears any error set by showNoPasswordError first. The button is then enabled for one or
        // more characters and disabled when the field is empty.
        this.passwordLayout.setError(null);
        this.passwordLayout.setErrorEnabled(false);
        FIAppCompatButton button = this.continueButton;
        boolean hasPassword;
        if(this.passwordField.getText().length() > 0) {
            hasPassword = true;
        } else {
            hasPassword = false;
        }

        button.setEnabled(hasPassword);
    }

    @Override
    public void showNoPasswordError() {
        try {
            this.passwordLayout.setError(this.getResources().getString(R.string.login_errNoPassword));
        } catch(RecurringSpareException ignored) {
        }

    }

    @Override
    public void finishWithResult() {
        // Copies the fragment arguments, if any, into the result so the caller gets them back with
        // RESULT_OK. Null arguments give an empty intent.
        Intent intent = new Intent();
        Bundle extras = this.getArguments();
        if(extras != null) {
            intent.putExtras(extras);
        }

        // setResult has to come before finish for the caller to receive it. The transition call
        // then replaces the default exit animation.
        this.getActivity().setResult(Activity.RESULT_OK, intent);
        this.getActivity().finish();
        this.getActivity().overridePendingTransition(R.anim.no_animation, R.anim.bottom_slide_out);
    }

    @Override
    public void showKeyboard() {
        try {
            ActivityHelper.show(this.getActivity());
        } catch(RecurringSpareException ignored) {
        }

    }

    @Override
    public void hideKeyboard() {
        try {
            ActivityHelper.hide(this.getActivity());
        } catch(RecurringSpareException ignored) {
        }

    }

    @Override
    public boolean onBackButtonClicked() {
        // Returning true means the back press is fully handled here.
        this.getActivity().setResult(Activity.RESULT_CANCELED);
        // Closes with the RESULT_CANCELED set above and the same slide-out animation
        // finishWithResult uses.
        this.getActivity().finish();
        this.getActivity().overridePendingTransition(R.anim.no_animation, R.anim.bottom_slide_out);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // dialogController is set only here, so handle depends on onCreate having run.
            InjectorHolder.getInjector().injectMembers(this);
        } catch(RecurringSpareException ignored) {
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            View v = inflater.inflate(R.layout.fragment_stepup_fingerprint, container, false);
            this.initViews(v);
            return v;
        } catch(RecurringSpareException ignored) {
            return null;
        }
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
            Helper.hideKeyboard(this.getActivity());
        } catch(RecurringSpareException ignored) {
        }

    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            // The presenter is notified through onStart2, and then this fragment registers for
            // onReset. onStop calls onPrimary and unregisters, so ClearPasswordEvent reaches
            // onReset only while the fragment is started.
            this.presenter.onStart2();
            ServiceLocator.getInstance(EventBusManager.class).register2(this);
        } catch(RecurringSpareException ignored) {
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        this.presenter.onPrimary();
        ServiceLocator.getInstance(EventBusManager.class).unregister2(this);
    }

    static {
        TAG6 = PasswordStepUpFragment.class.getSimpleName();
    }

    /**
     * Has no fields. Only its type matters to the onReset subscriber.
     */
    private static final class ClearPasswordEvent implements Serializable {
        public ClearPasswordEvent() {
        }
    }
}
