/*
 * Screen that lists financial institutions and lets the user pick one, acting as the view for an
 * OnboardingPresenter. onCreateView wires the list and creates the presenter, then calls its
 * onDownloadComplete right away. showBanks builds the adapter from whatever list it is given. A
 * tap disables the list and passes the chosen bank to the presenter. login enables the list again
 * and shows a dialog carrying a private BankSelectedEvent, and when an event of that type arrives
 * on the bus, onBankSelected calls the presenter's handleError. The fragment is registered on the
 * event bus from onStart to onStop.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.R$1;
import com.google.inject.Inject;

import java.io.Serializable;
import java.util.List;

import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.phone.login.LoginActivity;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.views.OnBackListener;

import org.greenrobot.eventbus.Subscribe;

public class BankListFragment extends BaseToolbarFragment implements LoginContract.BankListView, OnBackListener
{
	/**
	 * Empty marker handed to the dialog in login; onBankSelected subscribes to this type.
	 */
	private static final class BankSelectedEvent implements Serializable
	{}

	@Inject private TouchBankingController bankService;
	@Inject private DialogController loginManager;

	private ListView bankListView;
	/**
	 * Assigned only in showBanks; onBankItemClick reads banks from it by list position.
	 */
	private BankListAdapter bankListAdapter;
	private LoginContract.OnboardingContract presenter;

	public static BankListFragment newInstance() {
		return new BankListFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.login_bank_list, container, false);

		setupBasicToolbar(v, false);
		setTitleText(getString(R.string.login_titleFinancialInstitutionsList));

		bankListView = (ListView)v.findViewById(R.id.BankList);

		// Setup presenter instance
		presenter = new OnboardingPresenter(this);

		bankListView.setOnItemClickListener(new BankListItemClickListener(this));

		// Called after the item click listener is set, so the listener is already in place
		// whenever the presenter's response leads to showBanks.
		presenter.onDownloadComplete();

		return v;
	}

	public final void onBankItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The list stays disabled until login enables it again, so repeated taps cannot send more
		// banks to the presenter in the meantime.
		bankListView.setEnabled(false);

		AuthToken2 bank = bankListAdapter.getBank(position);

		presenter.onBrandingReceived(bank);
	}

	@Subscribe
	public void onBankSelected(BankSelectedEvent event) {
		presenter.handleError();
	}

	/** LoginContract view methods */

	@Override
	public void login(ItemInfo itemInfo) {
		bankListView.setEnabled(true);

		// Title, message and visibility flag come from the ItemInfo; the new BankSelectedEvent is
		// the dialog's payload.
		loginManager.showPayloadDialog(getContext(), itemInfo.getLabel(), itemInfo.getDescription(),
				new BankSelectedEvent(), itemInfo.isVisible());
	}

	@Override
	public void showScreen(ActionPayload payload) {
		FragmentNavigator.replaceFragment(getFragmentManager(), FullScreenAlertFragment.newInstance(payload), R.id.main_content);
	}

	@Override
	public void openUrl(String url) {
		ErrorHandler.openUrl(getContext(), url);
	}

	@Override
	public void launchIntent() {
		ErrorHandler.launchIntent(getContext());
	}

	@Override
	public void showToast(String error) {
		ErrorHandler.showError(getContext(), error);
	}

	@Override
	public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> containersToHideOnError) {
		super.onVisibilitiesChanged(containersToHideOnError);

		containersToHideOnError.add(new Pair<Integer, Boolean>(R.id.shrinkable_banklist_container, false));
	}

	@Override
	public void openLoginActivity(boolean isScriptedLogin) {
		// Shows loading, starts the login activity with two string extras copied from this
		// activity's intent, and picks scripted or normal login, then finishes this activity.
		LoadingViewHelper.show(getActivity());

		LoginActivity.startLoginActivity(
				getActivity(),
				getActivity().getIntent().getStringExtra(XorStrings.getChars(7, "")),
				getActivity().getIntent().getStringExtra(R$1.toString("", 2419)),
				isScriptedLogin ? Navigator.NavigationDestination.SCRIPTED_LOGIN : Navigator.NavigationDestination.LOGIN);

		// Finishing removes the bank list, so back from the login activity does not come back
		// here.
		getActivity().finish();
	}

	@Override
	public void showBanks(List<AuthToken2> banks) {
		// Replaces any earlier adapter; the adapter keeps the given list itself, so row positions
		// are indices into it.
		bankListAdapter = new BankListAdapter(getContext(), banks);
		bankListView.setAdapter(bankListAdapter);
	}

	@Override
	public void showProgress() {
		LoadingViewHelper.show(getActivity());
	}

	@Override
	public void hideProgress() {
		LoadingViewHelper.hide(getActivity());
	}

	@Override
	public void restartApp() {
		((MobilitiApplication)getActivity().getApplication()).restart();
	}

	@Override
	public void logout() {
		ServiceLocator.getInstance(MobilitiApplication.class).resetSession();
	}

	@Override
	public void showEmptyState() {
		ErrorHandler.showDefaultError(getContext());
	}

	@Override
	public void loadBanks() {
		bankService.handleBackPressed();
	}

	@Override
	public boolean onBackButtonClicked()
	{
		// If the controller reports that it did not handle back, the activity is finished; true is
		// returned in both cases.
		if (!bankService.handleBackPressed()) {
			getActivity().finish();
		}
		return true;
	}

	@Override
	public void onStart()
	{
		super.onStart();

		// Add analytics event
		EventTracker.trackSecure(new TrackingEvent(getString(R.string.analytics_state_my_financial_inst),null));

		// Register to receive events
		ServiceLocator.getInstance(EventBusManager.class).register(this);
	}

	@Override
	public void onStop()
	{
		super.onStop();

		// Unregister from receiving events
		ServiceLocator.getInstance(EventBusManager.class).unregister(this);
	}

	/**
	 * Adapter that shows one row per bank with the bank's name.
	 */
	private static class BankListAdapter extends BaseAdapter
	{
		private final Context context;
		private final List<AuthToken2> banks;

		public BankListAdapter(Context context, List<AuthToken2> banks
		) {
			this.context = context;
			this.banks = banks;
		}

		@Override
		public int getCount() {
			return banks.size();
		}

		public AuthToken2 getBank(int position) {
			return banks.get(position);
		}

		@Override
		public Object getItem(int position) {
			return getBank(position);
		}

		@Override
		public long getItemId(int position) {
			// The position is used as the id, so the third row has id 2.
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent)
		{
			// Reuses the row view passed in and inflates listitem_fi only when none is given.
			if(view == null) {
				LayoutInflater inflater = LayoutInflater.from(context);
				view = inflater.inflate(R.layout.listitem_fi, parent, false);
			}

			AuthToken2 bank = getBank(position);

			((TextView)view.findViewById(R.id.listitem_fi_tv_name)).setText(bank.getName());

			return view;
		}
	}
}
