/*
 * Screen that collects an app code and passes it to a SignInPresenter, acting as that presenter's
 * view. onCreateView inflates the layout, wires the continue button and the input field through
 * small listener classes, and creates the presenter. Editing the text turns the button on or off.
 * Tapping the button, or using the next action or the enter key, submits the code, and losing
 * focus reports it. The presenter answers through the LoginContract methods, which show errors,
 * dialogs or progress, or move on to the login screen. Between onStart and onStop the fragment
 * listens on the event bus, and a dialog payload there cancels the presenter.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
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

import java.util.List;

import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.views.OnBackListener;

import org.greenrobot.eventbus.Subscribe;

public class AppCodeFragment extends BaseToolbarFragment implements LoginContract.AppCodeView, OnBackListener
{
	/**
	 * Injected dialog helper, used in this class only by showFailure.
	 */
	@Inject private DialogController loginManager;

	/**
	 * Assigned only in onCreateView; every submit and focus-loss handler calls it, so those
	 * handlers depend on the view having been created.
	 */
	private LoginContract.SignInContract presenter;

	private AppCompatButton continueButton;
	private TextInputLayout appCodeLayout;
	private TextInputEditText appCodeInput;

	public static AppCodeFragment newInstance() {
		return new AppCodeFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.login_appcode, container, false);

		setupBasicToolbar(v, false);
		setTitleText(getString(R.string.login_titleAppCode));

		setupContinueButton(v);
		setupAppCodeInput(v);

		// Setup presenter instance
		this.presenter = new SignInPresenter(this);

		return v;
	}

	private void setupContinueButton(View v)
	{
		continueButton = (AppCompatButton) v.findViewById(R.id.appcode_btn_continue);
		continueButton.setOnClickListener(new AppCodeClickListener(this));
		// Starts disabled because the field starts empty; updateContinueButton turns it on once
		// text is entered.
		continueButton.setEnabled(false);
	}

	private void setupAppCodeInput(View v)
	{
		appCodeLayout = (TextInputLayout) v.findViewById(R.id.appcode_til);
		appCodeInput = (TextInputEditText) v.findViewById(R.id.appcode_tie);
		appCodeInput.setOnEditorActionListener(new AppCodeEditorActionListener(this));
		appCodeInput.setOnFocusChangeListener(new AppCodeFocusListener(this));

		// Set listener on appCode editText to check if there's input to enable/disable continueButton.
		appCodeInput.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count)
			{
				// Runs on every change, including the setText("") calls in clearAppCodeError,
				// showAppCodeValidity and onViewStateRestored, so clearing the field also disables
				// the button again.
				updateContinueButton();
			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
			{/* NA */}

			@Override
			public void afterTextChanged(Editable s)
			{/* NA */}
		});
	}

	private void updateContinueButton()
	{
		// The null check covers calls made before setupAppCodeInput has run; an empty field, for
		// example after deleting the last character, gives false.
		boolean enabled = appCodeInput != null && appCodeInput.getText().length() > 0;

		// An error is cleared only when there is text; emptying the field leaves any error shown
		// and just disables the button.
		if(enabled) {
			// clear any error state
			appCodeLayout.setError(null);
			appCodeLayout.setErrorEnabled(false);
		}

		continueButton.setEnabled(enabled);
	}

	public final void onContinueClicked(View view)
	{
		String appCode = appCodeInput.getText().toString();

		// The text is sent as typed, with no trimming or validation here; validity comes back
		// through showAppCodeValidity.
		presenter.signIn(appCode);
	}

	public final void onAppCodeFocusChanged(View view, boolean hasFocus)
	{
		// Only focus loss reports the current text to the presenter; gaining focus does nothing.
		if(!hasFocus) {
			presenter.onUsernameChanged(appCodeInput.getText().toString());
		}
	}

	/** LoginContract view methods */

	@Override
	public void clearAppCodeError()
	{
		// Emptying the text also disables the continue button through the text watcher.
		appCodeInput.setText("");
		appCodeLayout.setError(null);
		appCodeLayout.setErrorEnabled(false);
	}

	public final void showNextScreen()
	{
		// Puts a new LoginFragment into main_content under its tag, replacing this screen; reached
		// through the ActivationRunnable scheduled in scheduleActivation.
		FragmentNavigator.replaceFragmentWithTag(getFragmentManager(), LoginFragment.newInstance(),
				R.id.main_content, LoginFragment.TAG8);
	}

	@Override
	public void showScreen(ActionPayload payload) {
		FragmentNavigator.replaceFragment(getFragmentManager(), FullScreenAlertFragment.newInstance(payload),
				R.id.main_content);
	}

	@Override
	public void showFailure(ItemInfo itemInfo) {
		loginManager.showItemDialog(getContext(), itemInfo);
	}

	@Override
	public void showMessage(String message) {/* NOP */}

	@Override
	public void openUrl(String url) {
		ErrorHandler.openUrl(getContext(), url);
	}

	@Override
	public void launchIntent() {
		ErrorHandler.launchIntent(getContext());
	}

	@Override
	public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> containersToHideOnError) {
		super.onVisibilitiesChanged(containersToHideOnError);

		// Adds this screen's app code container, flagged false, to the caller's list after the
		// superclass has added its own entries.
		containersToHideOnError.add(new Pair<Integer, Boolean>(R.id.shrinkable_appcode_container, false));
	}

	@Override
	public void showAppCodeValidity(boolean validAppCode) {
		if(!validAppCode) {
			// For an invalid code the field is emptied, which disables the button, and the
			// no-bank-code message is shown as the layout error.
			appCodeInput.setText("");
			appCodeLayout.setError(getResources().getString(R.string.login_acl_validation_no_bankcode));
			return;
		}

		appCodeLayout.setError(null);
		appCodeLayout.setErrorEnabled(false);
	}

	@Override
	public void dismissDialog() {}

	@Override
	public void showProgress() {
		LoadingViewHelper.show(getActivity());
	}

	@Override
	public void hideProgress() {
		LoadingViewHelper.hide(getActivity());
	}

	@Override
	public void scheduleActivation() {
		((MobilitiApplication) getActivity().getApplication()).scheduleTask(new ActivationRunnable(this));
	}

	@Override
	public void resetSession() {
		ServiceLocator.getInstance(MobilitiApplication.class).resetSession();
	}

	/**
	 * Submits the app code when the "next" IME action or the enter key is used.
	 */
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		// Never set to true, so this method always reports the action as not consumed, even after
		// it has submitted.
		boolean ignoreEvent = false;

		// Plain IME actions pass a null event, hence the null check before reading the key code;
		// either case submits the current text.
		if (actionId == EditorInfo.IME_ACTION_NEXT ||
				(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

			String appCode = appCodeInput.getText().toString();

			presenter.signIn(appCode);
		}

		return ignoreEvent;
	}

	@Override
	public void onStart()
	{
		super.onStart();

		// Add analytics event
		EventTracker.trackSecure(new TrackingEvent(getString(R.string.analytics_state_activation),null));

		// Register to receive events
		ServiceLocator.getInstance(EventBusManager.class).register(this);
	}

	@Override
	public boolean onBackButtonClicked()
	{
		DialogService mgr = ServiceLocator.getInstance(DialogService.class);
		mgr.handleBack(getActivity());
		// Returning true tells the caller that back was handled, after DialogService has dealt
		// with it.
		return true;
	}

	@Override
	public void onStop()
	{
		super.onStop();

		// Unregister from receiving events
		ServiceLocator.getInstance(EventBusManager.class).unregister(this);
	}

	@Subscribe
	public void onAccountEvent(final DialogController.DialogPayload event)
	{
		// Every DialogPayload received while registered cancels through the presenter; the event's
		// contents are not read.
		presenter.onCancel();
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState)
	{
		super.onViewStateRestored(savedInstanceState);

		// Clears any restored text, so the field starts empty and the watcher leaves the continue
		// button disabled.
		appCodeInput.setText("");
	}
}
