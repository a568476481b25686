/*
 * Shows the account type names passed in the fragment arguments as a tappable list and sends a tap
 * on to the next step. onCreateView reads the names and the stored SSO data and binds the list,
 * and onResume picks the header from a CE property. AccountTypeItemClickListener writes into this
 * fragment's bundle through the static accessors, then may call openAccountTypeScreen, which
 * forwards that same bundle to BrokerageAccountFragment.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.common.dto.Fiinfo;
import com.pridalia.common.dto.TnSsoData;
import com.pridalia.fsvframework.R;

import java.util.ArrayList;
import java.util.List;

public class AccountTypeFragment extends BaseFragment {
	private View rootView;
	private PridaliaCustomListView accountTypeList;
	private List<String> accountTypes;
	private Bundle bundle;
	private TnSsoData ssoData;

	/**
	 * Static accessor for the click listener: returns whichever bundle was assigned last, either
	 * the arguments or a fresh bundle from the listener.
	 */
	public static Bundle getBundle(final AccountTypeFragment fragment) {
		return fragment.bundle;
	}

	public static Bundle setBundle(final AccountTypeFragment fragment, final Bundle bundle) {
		try {
			fragment.bundle = bundle;
			return bundle;
		} catch (final TouchBankingException e) {
			return null;
		}
	}

	/**
	 * Each row comes from accountTypes, and each tap goes to a listener that holds this fragment
	 * so it can update the bundle and navigate.
	 */
	private final void bindAccountTypeList() {
		final AccountNameAdapter accountTypeAdapter = new AccountNameAdapter(getActivity(), R.layout.tn_accounttype_listitem,
				accountTypes);

		accountTypeList.setAdapter(accountTypeAdapter);

		accountTypeList.setOnItemClickListener(new AccountTypeItemClickListener(this));

	}

	@Override
	public void onBackPress() {
		try {
			// While the screen is locked, back is ignored; otherwise the base handling runs first,
			// then the back stack is popped if a host activity is set.
			if (!ScreenState.getInstance().isLocked()) {
				super.onBackPress();
				if (!ValidationUtils.isEmpty((Object) hostActivity)) {
					hostActivity.getSupportFragmentManager()
							.popBackStack();
				}
			}
		} catch (final TouchBankingException e) {

		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.tn_addaccount_typelist, null);
		ValidationUtils.isEmpty(getActivity());

		accountTypeList = (PridaliaCustomListView) rootView.findViewById(R.id.acctypeList);

		ssoData = (TnSsoData) JsonUtils.fromJson3(prefs.get(R$1.toString("", 3)), TnSsoData.class);

		// Starts empty so the field is non-null; without arguments no adapter is bound and the
		// list stays blank.
		accountTypes = new ArrayList<String>();
		if (!ValidationUtils.isEmpty(getArguments())) {
			bundle = getArguments();
			accountTypes = bundle.getStringArrayList(XorStrings.getChars(931, ""));

			DebugLog.logString(XorStrings.getChars(4, ""), XorStrings.getChars(4, "") + accountTypes);
			bindAccountTypeList();
		}

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();

		// The header is set only when the SSO data and its CE property list are present; otherwise
		// this method leaves it unchanged.
		if (!ValidationUtils.isEmpty((Object) ssoData) && !ValidationUtils.isEmpty(ssoData.getGetNamedCEPropertiesWSRs())
				&& !ValidationUtils.isEmpty(ssoData.getGetNamedCEPropertiesWSRs().getCeDataProperties())) {

			final String ssodata = BankingUtils.getCePropertyValue(ssoData, XorStrings.getChars(6, ""));
			// A matching CE property value, compared ignoring case, selects the debit card header;
			// a missing or different value selects the add-account header.
			if (!ValidationUtils.isEmpty(ssodata) && R$1.toString("", 2107).equalsIgnoreCase(ssodata)) {
				setHeader(rootView, getResources().getString(R.string.tn_select_account_debitcard_type_label));

			} else {
				setHeader(rootView, getResources().getString(R.string.tn_addaccount_headerLabel));
			}

		}
	}

	public void openAccountTypeScreen() {

		DebugLog.logString(R$1.toString("", 3), R$1.toString("", -6));
		final TnSsoData ssoData = (TnSsoData) JsonUtils.fromJson3(prefs.get(R$1.toString("", 1003)), TnSsoData.class);

		// Navigation happens only when seed data with a non-empty Fiinfo list exists; otherwise
		// the call does nothing.
		if(!ValidationUtils.isEmpty((Object) ssoData) && !ValidationUtils.isEmpty(ssoData.getGetFISeedDataWSRs()) && !ValidationUtils.isEmpty(ssoData.getGetFISeedDataWSRs().getFiinfo())){
			final List<Fiinfo> fiInfolist = ssoData.getGetFISeedDataWSRs().getFiinfo();
			DebugLog.logObject(XorStrings.getChars(2537, ""), new StringBuilder().append(XorStrings.getChars(135, "")).append(fiInfolist.size()).toString());
			final BrokerageAccountFragment fragment = new BrokerageAccountFragment();

			// bundle must already be set, and the listener assigns one before calling; that Bundle
			// object becomes the new fragment's arguments, carrying the seed data and this class's
			// simple name.
			bundle.putSerializable(R$1.toString("", 36), ssoData.getGetFISeedDataWSRs());
			bundle.putSerializable(XorStrings.getChars(6, ""), AccountTypeFragment.class.getSimpleName());
			fragment.setArguments(bundle);
			showFragment(fragment, SessionIdProvider.getContainerId(), true);
		}		

	}

}
