package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;

import com.android.volley.R$1;
import com.pridalia.accounts.models.Account;
import com.pridalia.accounts.ui.AccountView;
import com.pridalia.coremodule.ui.components.Toggle;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorvario.toolkit.ui.views.FIAppCompatButton;

public class InstantBalanceSettingsFragment extends BaseToolbarFragment implements DefaultBindingTarget.InstantBalanceCallbacks {
    private FIAppCompatButton saveButton;
    private View buttonView;
    private ListView accountList;
    private AccountAdapter accountAdapter;
    private Toggle toggle;
    private boolean toggleInitialized;
    @Inject
    private DefaultBindingTarget presenter;
    @Inject
    private DialogController accountNavigator;

    public static InstantBalanceSettingsFragment newInstance(boolean enabled, ArrayList<String> selectedAccountIds) {
        InstantBalanceSettingsFragment fragment = null;
        Bundle arguments = new Bundle();
        if (Integer.parseInt("0") != 0) {
            arguments = null;
        } else {
            arguments.putBoolean(XorStrings.getChars(705, "(,00$(3\n(&*\".+\n>00?11"), enabled);
        }
        arguments.putStringArrayList(XorStrings.getChars(3, "jjvrff}Hj`l`luPqp{`xck"), selectedAccountIds);
        if (Integer.parseInt("0") == 0) {
            fragment = new InstantBalanceSettingsFragment();
        }
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_instant_balance_settings, container, false);
        if (Integer.parseInt("0") == 0) {
            setupBasicToolbar(inflate, true);
            setTitleText(getString(R.string.shared_instantBalance));
        }
        if (getArguments() != null && this.presenter.getSelectionState() == null) {
            Bundle arguments = getArguments();
            ArrayList<String> selectedAccountIds = arguments.getStringArrayList(R$1.toString(Integer.parseInt("0") != 0 ? null : ",(4<($?\u000e,\".>27\u0012769\"6-)", 19 * 39));
            if (selectedAccountIds == null) {
                selectedAccountIds = new ArrayList<>();
            }
            Bundle arguments2 = getArguments();
            presenter.setSelectionState(new InstantBalanceSettings(arguments2.getBoolean(R$1.toString("jjvrff}Hj`l`luT|rvyss", 3)), selectedAccountIds));
        }
        bindToggle(inflate);
        if (Integer.parseInt("0") != 0) {
            inflate = null;
        } else {
            bindAccountList(inflate);
            bindButtons(inflate);
        }
        ActivityHelper.show(getActivity());
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Integer.parseInt("0") == 0) {
            this.presenter.start();
        }
        this.presenter.attach(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Integer.parseInt("0") == 0) {
            this.presenter.stop();
        }
        this.presenter.detach();
    }

    private void bindToggle(View view) {
        View findViewById = view.findViewById(R.id.InstantBalanceSettings_toggle);
        if (Integer.parseInt("0") == 0) {
            this.toggle = (Toggle) findViewById;
        }
        // The instructions text holds a placeholder for the maximum number of selectable accounts
        this.toggle.setDescription(getString(R.string.instantbalance_setUpInstructionsToggle).replace(XorStrings.getChars(867 / 152, " .jiqKhob{adb;"), Integer.toString(getResources().getInteger(R.integer.maximumSelectedAccounts))));
        this.toggle.setListener(new ToggleChangeListener(this));
        refreshToggle();
    }

    private void bindAccountList(View view) {
        View findViewById = view.findViewById(R.id.InstantBalanceSettingsAccountList);
        if (Integer.parseInt("0") == 0) {
            this.accountList = (ListView) findViewById;
        }
        this.accountList.setChoiceMode(2);
        this.accountAdapter = new AccountAdapter(this.presenter.getAccounts() != null ? this.presenter.getAccounts() : new ArrayList<>());
        this.accountList.setAdapter(this.accountAdapter);
        this.accountList.setOnItemClickListener(new AccountItemClickListener(this));
        updateAccountListVisibility();
        updateAdapterSelection();
    }

    private void updateAccountListVisibility() {
        this.accountList.setVisibility(this.presenter.isEnabled() ? 0 : 8);
    }

    private void bindButtons(View view) {
        if (Integer.parseInt("0") == 0) {
            this.buttonView = view.findViewById(R.id.button_view);
        }
        View findViewById = view.findViewById(R.id.CancelInstantBalanceButton);
        FIAppCompatButton cancelButton = (FIAppCompatButton) findViewById;
        ButtonStyler.applySecondaryRipple(cancelButton);
        cancelButton.setOnClickListener(new CancelClickListener2(this));
        this.saveButton = (FIAppCompatButton) view.findViewById(R.id.SaveInstantBalanceButton);
        ButtonStyler.applyPrimaryRipple(this.saveButton);
        this.saveButton.setOnClickListener(new SaveClickListener(this));
        this.saveButton.setEnabled(isSelectionValid());
        updateButtonVisibility();
    }

    @Override
    public AnalyticsEvent onStart2() {
        AnalyticsEvent trackingEvent;
        try {
            trackingEvent = new AnalyticsEvent(getString(R.string.analytics_state_instant_balance_settings), null);
        } catch (InstantBalanceException e) {
            trackingEvent = null;
        }
        return trackingEvent;
    }

    @Override
    public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> list) {
        try {
            super.onVisibilitiesChanged(list);
            list.add(new Pair<>(R.id.shrinkable_ibsettings_container, true));
        } catch (InstantBalanceException e) {
        }
    }

    @Override
    public void onInstantBalanceLoaded(RestResponseHandler2 restResponseHandler) {
        refreshToggle();
        (Integer.parseInt("0") != 0 ? null : this.accountNavigator).showErrorDialog(getContext(), Integer.parseInt("0") != 0 ? null : restResponseHandler.buildResult().getLabel(), restResponseHandler.buildResult().getDescription());
        ActivityHelper.hide(getActivity());
    }

    @Override
    public void onInstantBalanceError(RestResponseHandler2 restResponseHandler) {
        refreshToggle();
        (Integer.parseInt("0") != 0 ? null : this.accountNavigator).showErrorDialog(getContext(), Integer.parseInt("0") != 0 ? null : restResponseHandler.buildResult().getLabel(), restResponseHandler.buildResult().getDescription());
        ActivityHelper.hide(getActivity());
    }

    @Override
    public void onDataChanged() {
        this.saveButton.setEnabled(isSelectionValid());
        updateAccountListVisibility();
        updateButtonVisibility();
        ActivityHelper.hide(getActivity());
    }

    @Override
    public void openMainFragment() {
        if (Integer.parseInt("0") == 0) {
            this.saveButton.setEnabled(isSelectionValid());
        }
        ActivityHelper.hide(getActivity());
        FragmentManager supportFragmentManager = Integer.parseInt("0") == 0 ? getActivity().getSupportFragmentManager() : null;
        FragmentNavigator.replaceFragmentInternal(supportFragmentManager, new InstantBalanceMainFragment(), null, R.id.instant_balance_main_content, false, true);
    }

    private void updateButtonVisibility() {
        this.buttonView.setVisibility(this.presenter.isEnabled() ? 0 : 8);
    }

    public final void onAccountItemClick(AdapterView adapterView, View view, int position, long id) {
        if (!this.accountAdapter.isEnabled(position)) {
            return;
        }
        ((CheckBox) view.findViewById(R.id.InstantBalanceSettingsAccountCheckbox)).setChecked(!this.presenter.isAccountSelected((Integer.parseInt("0") != 0 ? null : this.accountAdapter.getAccounts().get(position)).getOriginalAccountId()));
        this.saveButton.setEnabled(this.presenter.getSelectedAccountIds().size() > 0);
        updateAdapterSelection();
    }

    private void updateAdapterSelection() {
        try {
            if (this.presenter.getSelectedAccountIds().size() < (Integer.parseInt("0") != 0 ? 1 : getResources().getInteger(R.integer.maximumSelectedAccounts))) {
                this.accountAdapter.selectAllAccounts();
            } else {
                this.accountAdapter.setSelectedAccountIds(this.presenter.getSelectedAccountIds());
            }
        } catch (InstantBalanceException e) {
        }
    }

    public final void onToggleChanged(boolean checked) {
        if (checked && this.presenter.getAccounts() != null) {
            this.accountAdapter.setAccounts(this.presenter.getAccounts());
            updateAdapterSelection();
        }
        if (this.toggleInitialized) {
            ActivityHelper.show(getActivity());
            this.presenter.setEnabled(checked);
        }
    }

    public final void onSaveClicked(View view) {
        try {
            ActivityHelper.show(getActivity());
            this.presenter.save();
        } catch (InstantBalanceException e) {
        }
    }

    public final void onCancelClicked(View view) {
        try {
            getActivity().finish();
        } catch (InstantBalanceException e) {
        }
    }

    private boolean isSelectionValid() {
        return this.presenter.isSelectionValid(Integer.parseInt("0") != 0 ? 1 : getResources().getInteger(R.integer.minimumSelectedAccounts), Integer.parseInt("0") != 0 ? 1 : getResources().getInteger(R.integer.maximumSelectedAccounts));
    }

    private void refreshToggle() {
        Toggle toggle;
        if (Integer.parseInt("0") != 0) {
            toggle = null;
        } else {
            this.toggleInitialized = false;
            toggle = this.toggle;
        }
        toggle.setChecked(Integer.parseInt("0") != 0 ? false : this.presenter.isEnabled());
        this.toggleInitialized = true;
    }

    public static ListView getAccountList(InstantBalanceSettingsFragment instantBalanceSettingsFragment) {
        return instantBalanceSettingsFragment.accountList;
    }

    public static AccountAdapter getAccountAdapter(InstantBalanceSettingsFragment instantBalanceSettingsFragment) {
        return instantBalanceSettingsFragment.accountAdapter;
    }

    public static DefaultBindingTarget getPresenter(InstantBalanceSettingsFragment instantBalanceSettingsFragment) {
        return instantBalanceSettingsFragment.presenter;
    }

    private static class AccountRowHolder {
        public final AccountView accountView;
        public final CheckBox checkBox;

        public AccountRowHolder(View itemView) {
            this.accountView = (AccountView) itemView.findViewById(R.id.account);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.InstantBalanceSettingsAccountCheckbox);
        }
    }

    public class AccountAdapter extends ArrayAdapter<Account> {
        // Ids of the accounts whose rows can currently be toggled
        private List<String> selectedAccountIds = new ArrayList<>();
        private List<Account> accounts;

        public AccountAdapter(List<Account> accounts) {
            super(InstantBalanceSettingsFragment.this.getActivity(), 0, accounts);
            this.accounts = accounts;
            for (Account account : this.accounts) {
                this.selectedAccountIds.add(account.getOriginalAccountId());
            }
        }

        public final List<Account> getAccounts() {
            return this.accounts;
        }

        @Override
        public int getCount() {
            return this.accounts.size();
        }

        @Override
        public Account getItem(int position) {
            return this.accounts.get(position);
        }

        public final void setAccounts(List<Account> accounts) {
            this.accounts = accounts;
            if (Integer.parseInt("0") == 0) {
                this.selectedAccountIds.clear();
            }
            for (Account account : this.accounts) {
                this.selectedAccountIds.add(account.getOriginalAccountId());
            }
            notifyDataSetChanged();
        }

        public final void selectAllAccounts() {
            this.selectedAccountIds.clear();
            for (Account account : this.accounts) {
                this.selectedAccountIds.add(account.getOriginalAccountId());
            }
            notifyDataSetChanged();
        }

        public final void setSelectedAccountIds(List<String> accountIds) {
            List<String> stringList = this.selectedAccountIds;
            if (Integer.parseInt("0") == 0) {
                stringList.clear();
                stringList = this.selectedAccountIds;
            }
            stringList.addAll(accountIds);
            notifyDataSetChanged();
        }

        @Override
        public boolean isEnabled(int i) {
            return this.selectedAccountIds.contains(getAccountAdapter(InstantBalanceSettingsFragment.this).getAccounts().get(i).getOriginalAccountId());
        }

        @Override // android.widget.ArrayAdapter, android.widget.Adapter
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            AccountRowHolder accountRowHolder;
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(InstantBalanceSettingsFragment.this.getActivity());
                view = inflater.inflate(R.layout.listitem_instantbalance_account, parent, false);
                accountRowHolder = new AccountRowHolder(view);
                view.setTag(accountRowHolder);
            } else {
                view = convertView;
                accountRowHolder = (AccountRowHolder) convertView.getTag();
            }
            Account item = this.accounts.get(position);
            accountRowHolder.accountView.setAccount(item, AccountDisplayMode.AccountClickListener.CHECKABLE, false);
            boolean contains = getPresenter(InstantBalanceSettingsFragment.this).isAccountSelected(item);
            accountRowHolder.checkBox.setChecked(contains);
            getAccountList(InstantBalanceSettingsFragment.this).setItemChecked(position, contains);
            boolean isEnabled = isEnabled(position);
            view.setEnabled(isEnabled);
            accountRowHolder.accountView.setEnabled(this.selectedAccountIds.contains(item.getOriginalAccountId()));
            accountRowHolder.checkBox.setEnabled(isEnabled);
            return view;
        }
    }
}
