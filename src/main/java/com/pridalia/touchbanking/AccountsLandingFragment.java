/*
 * Shows the landing list of accounts and reacts to the presenter built in onCreate. dismiss builds
 * a new ListView inside the account list container, fills it with an AccountAdapter from the
 * presenter's loaded accounts, restores the old scroll position and then runs a fixed chain of
 * presenter calls. Several view callbacks append footer rows to that list, each with its own click
 * listener, and footer clicks and menu items are forwarded to the presenter or open other screens.
 * OK results from other activities are stored as flags in the fragment arguments and consumed in
 * onResume. onStart and onStop register and unregister the fragment with the event registry so the
 * open-account dialog events reach the @Subscribe handlers.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.accounts.models.Account;
import com.google.inject.Inject;

import java.io.Serializable;
import java.util.List;

import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.phone.shared.components.stepup.SharedStepUpAuthenticationActivity;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.views.FITextView;

import org.greenrobot.eventbus.Subscribe;

/**
 * Main/landing page listing the accounts.
 */
public class AccountsLandingFragment extends BaseFragment6 implements BankingContracts.TransferView,
        PageResultCallback {

    /**
     * Replaced on every dismiss; onAccountItemClick reads the tapped account from it by position.
     */
    private AccountAdapter adapter;
    /**
     * Created in onCreate with this fragment as its view; nearly every lifecycle, menu and click
     * method dereferences it, so onCreate must have run first.
     */
    public BankingContracts.BankingPresenter presenter;
    /**
     * Created once in onCreate and reused by dismiss to bind item clicks to each newly built
     * ListView.
     */
    private LazyOnClickListener clickListener;

    /**
     * Shows the error dialogs and the open-account confirmation dialog.
     */
    @Inject
    private DialogService errorDialogs;

    /**
     * Adds its own items between the landing and logout menus in onCreateOptionsMenu.
     */
    @Inject
    private MenuHandler optionsMenuHelper;

    /**
     * Null until the first dismiss, then swapped for a new list on each later call; every
     * footer-adding method calls addFooterView on it, so dismiss must run before them.
     */
    private ListView accountListView;
    /**
     * Set in onViewCreated; dismiss looks up the account list container inside it.
     */
    public View rootView;

    /**
     * Static access for the accessibility delegate in resetForm, which needs the current row count
     * at the moment accessibility asks for it.
     */
    public static int getAccountCount(AccountsLandingFragment fragment) {
        return fragment.countListedAccounts();
    }

    /**
     * ListView.getCount includes header and footer rows, so this counts every row shown, not only
     * accounts; it returns 0 if an IgnoredException is thrown.
     */
    private int countListedAccounts() {
        try {
            if (presenter.canRetry()) {
                // One row is left out when the presenter reports canRetry; for example a list
                // count of 5 gives 4.
                return accountListView.getCount() - 1;
            }
            return accountListView.getCount();
        } catch (IgnoredException e) {
            return 0;
        }
    }

    /**
     * Starts the intent from the host activity; an IgnoredException is swallowed, so a failed
     * start shows nothing to the user.
     */
    public final void startIntentSafely(Intent intent) {
        try {
            this.getActivity().startActivity(intent);
        } catch (IgnoredException e) {
        }
    }

    public final void onExternalAppClicked(View view) {
        try {
            // The launcher comes from the ServiceLocator and gets the attached activity;
            // requireActivity throws IllegalStateException when the fragment is detached.
            ServiceLocator.getInstance(ExternalAppLauncher.class).launch(requireActivity());
        } catch (IgnoredException e) {
        }
    }

    /**
     * Looks up the account at the tapped position and passes it with a string resource to
     * saveAccountAlias on the presenter.
     */
    public final void onAccountItemClick(AdapterView parent, View view, int position, long id) {
        BankingContracts.BankingPresenter currentPresenter = this.presenter;
        // Integer.parseInt("0") is always 0, so only the else branch runs and the adapter field is
        // used with the given position.
        int guard = Integer.parseInt("0");
        Account account = null;
        int step;
        AccountAdapter accountAdapter;
        if (guard != 0) {
            step = 13;
            accountAdapter = null;
            position = 1;
        } else {
            accountAdapter = adapter;
            step = 2;
        }
        FragmentActivity activity;
        // step is 2 here, so the account and the activity are always fetched.
        if (step != 0) {
            account = accountAdapter.getAccountAt(position);
            activity = getActivity();
        } else {
            activity = null;
        }
        // The string is read through the activity's resources, so the fragment must still be
        // attached when the click arrives.
        currentPresenter.saveAccountAlias(account, activity.getResources().getString(R.string.accounts_lmSubscribeToTransactions));
    }

    /**
     * Receives the event posted when the open-account dialog is cancelled or dismissed; it only
     * records analytics.
     */
    @Subscribe
    public void onOpenAccountCancelled(AccountsLandingFragment.OpenAccountCancelEvent event) {
        try {
            AnalyticsTracker.trackAsync(new AnalyticsEvent(this.getString(R.string.analytics_action_opennewaccount_from_landing_cancel), null));
        } catch (IgnoredException e) {
        }
    }

    /**
     * Receives the event for the dialog's positive button; it records analytics, then tells the
     * presenter that something changed.
     */
    @Subscribe
    public void onOpenAccountContinued(AccountsLandingFragment.OpenAccountContinueEvent event) {
        try {
            AnalyticsTracker.trackAsync(new AnalyticsEvent(this.getString(R.string.analytics_action_opennewaccount_from_landing_continue), null));
            this.presenter.notifyChanged();
        } catch (IgnoredException e) {
        }
    }

    /**
     * Opens the page at url with parameterValue, either in an in-app web view or through an
     * external intent, and shows an error dialog when either value is missing or no activity can
     * handle the intent.
     */
    @Override
    public void showTitledMessage(String url, String parameterValue) {
        FragmentManager manager = null;
        DialogService dialogs = null;
        AccountsLandingFragment fragment = null;
        // Both values must be non-null and non-empty; otherwise control drops to the error dialog
        // at the end of the method.
        if (url != null && !url.isEmpty() && parameterValue != null && !parameterValue.isEmpty()) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.getContext());
            // The preference key is built at runtime; with the default false the page goes through
            // the external intent path.
            String key = R$1.toString("", 3);
            int step = 0;
            // Opens the page inside the app when the preference is set, otherwise in an external viewer
            if (preferences.getBoolean(key, false)) {
                WebViewFragment webViewFragment = new WebViewFragment();
                String marker;
                Bundle bundle;
                int nextStep;
                // The guard is always 0, so a Bundle is created and nextStep is 4.
                if (Integer.parseInt("0") != 0) {
                    marker = "0";
                    bundle = null;
                    webViewFragment = null;
                    nextStep = 12;
                } else {
                    bundle = new Bundle();
                    marker = "0";
                    nextStep = 4;
                }
                // nextStep is 4, so the url is always stored in the bundle.
                if (nextStep != 0) {
                    bundle.putString(R$1.toString("", 30), url);
                    marker = "0";
                } else {
                    step = nextStep + 4;
                    bundle = null;
                }
                // marker is "0", so the arguments are set and step ends at 0 + 12 = 12.
                if (Integer.parseInt(marker) != 0) {
                    step += 15;
                } else {
                    webViewFragment.setArguments(bundle);
                    step += 12;
                }
                // step is 12, so the activity's support fragment manager replaces main_content
                // with the web view, registered under WebViewFragment.TAG.
                FragmentNavigator2.replaceFragment(step != 0 ? getActivity().getSupportFragmentManager() : manager, webViewFragment, R.id.main_content, WebViewFragment.TAG);
                return;
            }
            try {
                // Uri.decode undoes any encoding in parameterValue before appendQueryParameter
                // encodes it again, so an already encoded value is not double encoded; for example
                // "a%20b" becomes "a b" and is written back as "a%20b".
                Intent intent = new Intent(CharDecoder.getChars(38, ""),
                        Uri.parse(url).buildUpon().appendQueryParameter(CharDecoder.getChars(1029, ""), Uri.decode(parameterValue))
                        .build());
                // The intent is started from the activity that the application reports as current,
                // not from this fragment's host.
                ServiceLocator.getInstance(MobilitiApplication.class).getCurrentActivity().startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                Context context;
                if (Integer.parseInt("0") != 0) {
                    context = null;
                } else {
                    // The guard is 0, so dialogs and context are always set before showError uses
                    // them.
                    dialogs = this.errorDialogs;
                    context = getContext();
                }
                dialogs.showError(context, getString(R.string.accountopening_errfailtoloadAccountOpening));
                MintLogger.INSTANCE.logException(e);
                return;
            }
        }
        // Reached only when url or parameterValue is null or empty.
        DialogService errorDialogs = this.errorDialogs;
        Context context;
        if (Integer.parseInt("0") != 0) {
            context = null;
        } else {
            context = getContext();
            fragment = this;
        }
        errorDialogs.showError(context, fragment.getString(R.string.accountopening_errfailtoloadAccountOpening));
    }

    /**
     * Lets the link presenter fill the landing page, giving it the list view, the activity, the
     * shared icon map and this fragment as callback.
     */
    @Override
    public void showConfirmation(SsoLinkListPresenter linkPresenter) {
        try {
            linkPresenter.populateLandingPage(this.accountListView, this.getActivity(), IconResourceMap.iconResources, this);
        } catch (IgnoredException e) {
        }
    }

    /**
     * The base class fills the list first; this fragment then adds the account list container as
     * visible.
     */
    @Override
    public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> list) {
        try {
            super.onVisibilitiesChanged(list);
            list.add(new Pair(Integer.valueOf(R.id.account_list_container), Boolean.valueOf(true)));
        } catch (IgnoredException e) {
        }
    }

    /**
     * Hands the account list view to the contract to attach to.
     */
    @Override
    public void showFailure(ViewContract contract) {
        try {
            contract.attachView(this.accountListView);
        } catch (IgnoredException e) {
        }
    }

    /**
     * Appends a footer row from listitem_zelle with the given text and a ZelleClickListener; each
     * call adds another row, and dismiss drops them all by replacing the list.
     */
    @Override
    public void showMessage(String text) {
        FragmentActivity activity = this.getActivity();
        int guard = Integer.parseInt("0");
        View footer = null;
        String marker;
        AccountsLandingFragment fragment;
        LayoutInflater inflater;
        int step;
        int layoutId;
        if (guard != 0) {
            marker = "0";
            fragment = null;
            inflater = null;
            step = 6;
            layoutId = 1;
        } else {
            inflater = activity.getLayoutInflater();
            step = 15;
            marker = "0";
            layoutId = R.layout.listitem_zelle;
            fragment = this;
        }
        int nextStep = 0;
        View view;
        if (step != 0) {
            // Inflating with the list as parent but attachToRoot false gives the row the list's
            // layout params; addFooterView attaches it later.
            view = inflater.inflate(layoutId, fragment.accountListView, false);
            marker = "0";
        } else {
            nextStep = step + 6;
            view = null;
        }
        if (Integer.parseInt(marker) != 0) {
            nextStep += 14;
        } else {
            // From here on view refers to the text child and footer to the whole row.
            View textView = view.findViewById(R.id.zelle_text);
            nextStep += 10;
            marker = "0";
            footer = view;
            view = textView;
        }
        // nextStep is 10, so the text is always set; the child must be an FITextView or the cast
        // throws ClassCastException.
        if (nextStep != 0) {
            ((FITextView) view).setText(text);
            marker = "0";
        }
        if (Integer.parseInt(marker) == 0) {
            footer.setOnClickListener(new ZelleClickListener(this));
        }
        this.accountListView.addFooterView(footer);
    }

    /**
     * Replaces the marketing message container through the child fragment manager with a DEFAULT
     * AdvertisementFragment; commit runs later and throws IllegalStateException if the fragment
     * state is already saved.
     */
    @Override
    public void showSuccess() {
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        int guard = Integer.parseInt("0");
        FragmentTransaction transaction = null;
        int containerId;
        AdvertisementFragment.AdvertisementType type;
        if (guard != 0) {
            containerId = 1;
            type = null;
        } else {
            transaction = childFragmentManager.beginTransaction();
            containerId = R.id.marketing_message_container;
            type = AdvertisementFragment.AdvertisementType.DEFAULT;
        }
        transaction.replace(containerId, AdvertisementFragment.newInstance(type)).commit();
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread with a
     * Looper, such as the main thread; ScreenRefreshTask runs 400 ms later.
     */
    @Override
    public void scrollToTop() {
        new Handler().postDelayed(Integer.parseInt("0") != 0 ? null : new ScreenRefreshTask(this), 400L);
    }

    /**
     * Packs the page's label, url, type, parameters and HTML content into a bundle, builds an
     * intent for DownloadHandler and runs it once the application is in the foreground.
     */
    @Override
    public void onResultReceived(SsoPage page, String label) {
        Bundle bundle = new Bundle();
        String marker = "0";
        int guard = Integer.parseInt("0");
        FragmentActivity activity = null;
        int step;
        if (guard != 0) {
            step = 6;
            bundle = null;
        } else {
            // The bundle keys are built at runtime, so whatever reads this intent has to use the
            // same keys.
            bundle.putString(CharDecoder.getChars(-15, ""), label);
            step = 3;
            marker = "0";
        }
        int nextStep = 0;
        if (step != 0) {
            // getUrl must not return null, since toString is called on it.
            bundle.putString(CharDecoder.getChars(-49, ""), page.getUrl().toString());
            marker = "0";
            step = 0;
        } else {
            step += 9;
        }
        if (Integer.parseInt(marker) != 0) {
            step += 7;
        } else {
            // The page type is stored as text through String.valueOf, not as a number.
            bundle.putString(CharDecoder.getChars(5, ""), String.valueOf(page.getType()));
            step += 10;
            marker = "0";
        }
        if (step != 0) {
            bundle.putSerializable(R$1.toString("", 165), page.getParameters());
            marker = "0";
            step = 0;
        } else {
            step += 14;
        }
        if (Integer.parseInt(marker) != 0) {
            step += 10;
        } else {
            bundle.putString(CharDecoder.getChars(-61, ""), page.getHtmlContent());
            step += 2;
            marker = "0";
        }
        FragmentIntentFactory intentFactory;
        // step is nonzero, so the intent factory is always taken from the ServiceLocator.
        if (step != 0) {
            intentFactory = ServiceLocator.getInstance(FragmentIntentFactory.class);
            marker = "0";
        } else {
            nextStep = step + 12;
            intentFactory = null;
        }
        Intent intent;
        if (Integer.parseInt(marker) != 0) {
            nextStep += 14;
            intent = null;
        } else {
            intent = intentFactory.createIntent(DownloadHandler.class, bundle);
            nextStep += 12;
        }
        // nextStep ends at 12, so the activity is always fetched; its Application is cast to
        // MobilitiApplication, and the fragment must be attached.
        if (nextStep != 0) {
            activity = getActivity();
        } else {
            intent = null;
        }
        ((MobilitiApplication) activity.getApplication()).runWhenForeground(new IntentLaunchRunnable(this, intent));
    }

    /**
     * Sets this fragment as the page result callback before openLink runs, so results are
     * delivered to onResultReceived here.
     */
    @Override
    public void showTransferDetails(SsoLinkListPresenter linkPresenter, ServiceItem item) {
        try {
            linkPresenter.setCallback(this);
            linkPresenter.openLink(item, this.getActivity());
        } catch (IgnoredException e) {
        }
    }

    /**
     * Appends a footer row from listitem_live_updates with a FourthActionClickListener.
     */
    @Override
    public void onReset() {
        FragmentActivity activity = this.getActivity();
        int step;
        String marker;
        AccountsLandingFragment fragment;
        LayoutInflater inflater;
        int layoutId;
        if (Integer.parseInt("0") != 0) {
            step = 13;
            marker = "0";
            fragment = null;
            inflater = null;
            layoutId = 1;
        } else {
            inflater = activity.getLayoutInflater();
            fragment = this;
            marker = "0";
            step = 9;
            layoutId = R.layout.listitem_live_updates;
        }
        View view;
        if (step != 0) {
            view = inflater.inflate(layoutId, fragment.accountListView, false);
            marker = "0";
        } else {
            view = null;
        }
        if (Integer.parseInt(marker) != 0) {
            view = null;
        } else {
            // marker is "0", so the listener is always set before the row is added.
            view.setOnClickListener(new FourthActionClickListener(this));
        }
        this.accountListView.addFooterView(view);
    }

    /**
     * Despite its name, this opens the new-account flow through openNewAccount.
     */
    public final void onLiveUpdatesClicked(View view) {
        this.openNewAccount();
    }

    /**
     * Forwards to the presenter with auto refresh off; IgnoredException is swallowed.
     */
    public final void onManageCardsClicked(View view) {
        try {
            this.presenter.setAutoRefresh(false);
        } catch (IgnoredException e) {
        }
    }

    /**
     * The sort item sets auto refresh on in the presenter and consumes the event; other items go
     * to the base class, and an IgnoredException returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == R.id.menu_accounts_sort) {
                this.presenter.setAutoRefresh(true);
                return true;
            }
            return super.onOptionsItemSelected(item);
        } catch (IgnoredException e) {
            return false;
        }
    }

    /**
     * These click handlers each forward to a single presenter method, swallowing IgnoredException.
     */
    public final void onTransferClicked(View view) {
        try {
            this.presenter.startLoading();
        } catch (IgnoredException e) {
        }
    }

    public final void onStatementsClicked(View view) {
        try {
            this.presenter.dismissDialog();
        } catch (IgnoredException e) {
        }
    }

    public final void onManageAccountsClicked(View view) {
        try {
            this.presenter.logout();
        } catch (IgnoredException e) {
        }
    }

    public final void onShowAllAccountsClicked(View view) {
        try {
            this.presenter.showAllAccounts();
        } catch (IgnoredException e) {
        }
    }

    /**
     * Switches the parent tabs fragment to the money movement tab with the pay bills grid
     * selected; nothing happens without a parent, and a parent of another type throws
     * ClassCastException.
     */
    public final void openPayBills() {
        MainTabsFragment parentFragment = (MainTabsFragment) getParentFragment();
        if (parentFragment != null) {
            Bundle bundle = new Bundle();
            if (Integer.parseInt("0") != 0) {
                bundle = null;
            } else {
                // The bundle holds the pay bills grid id under a runtime-built key and replaces
                // the parent's arguments before being passed to selectTab.
                bundle.putInt(CharDecoder.getChars(1155, ""), R.id.grid_paybills);
            }
            parentFragment.setArguments(bundle);
            parentFragment.selectTab(R.id.MoneyMovementTab, bundle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are recorded; an OK result with any request code other than 1 to 4
        // returns without reaching the base class.
        if (resultCode == Activity.RESULT_OK) {
            // Marks the successful result in the arguments; onResume passes it on to the presenter
            Bundle arguments;
            int offset;
            String seed;
            String key;
            switch (requestCode) {
                case 1:
                    arguments = getArguments();
                    // Each case computes its key from an offset and seed; onResume checks four
                    // flags in order and passes the matching position 1 to 4 to selectPosition.
                    offset = Integer.parseInt("0") != 0 ? 1 : 193;
                    seed = "";
                    key = CharDecoder.getChars(offset, seed);
                    break;
                case 2:
                    arguments = getArguments();
                    offset = Integer.parseInt("0") != 0 ? 1 : 4;
                    seed = "";
                    key = CharDecoder.getChars(offset, seed);
                    break;
                case 3:
                    {
                        arguments = getArguments();
                        String keySeed;
                        int base;
                        int factor;
                        if (Integer.parseInt("0") != 0) {
                            keySeed = null;
                            base = 0;
                            factor = 1;
                        } else {
                            keySeed = "";
                            base = 59;
                            factor = 3;
                        }
                        // The seed here is 59 × 3 = 177.
                        key = R$1.toString(keySeed, base * factor);
                        break;
                    }
                case 4:
                    arguments = getArguments();
                    offset = Integer.parseInt("0") != 0 ? 1 : -47;
                    seed = "";
                    key = CharDecoder.getChars(offset, seed);
                    break;
                default:
                    return;
            }
            // getArguments must be non-null here; the flag stays until onResume removes it.
            arguments.putBoolean(key, true);
            return;
        }
        // Cancelled or failed results are passed to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the click binder and the SsoLinksPresenter with this fragment and its resources; an
     * IgnoredException is swallowed and leaves the presenter unset.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            int guard = Integer.parseInt("0");
            AccountsLandingFragment fragment = null;
            LazyOnClickListener listener;
            if (guard != 0) {
                listener = null;
            } else {
                listener = new LazyOnClickListener();
                fragment = this;
            }
            fragment.clickListener = listener;
            this.presenter = new SsoLinksPresenter(this, this.getResources());
        } catch (IgnoredException e) {
        }
    }

    /**
     * When hasChanges(false, true) is true, the menu is rebuilt from scratch: landing items, then
     * the helper's items, then logout; otherwise only the base class adds items.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (this.presenter.hasChanges(false, true)) {
            menu.clear();
            int step;
            if (Integer.parseInt("0") != 0) {
                step = 12;
            } else {
                inflater.inflate(R.menu.menu_landing, menu);
                step = 15;
            }
            if (step != 0) {
                this.optionsMenuHelper.onCreateMenu(menu, inflater);
            }
            inflater.inflate(R.menu.menu_logout, menu);
            return;
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Sets up the toolbar on the parent's view only when both the parent and its view exist, sets
     * the accounts title and inflates the layout unattached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.getParentFragment() != null && this.getParentFragment().getView() != null) {
            this.setupBasicToolbar(this.getParentFragment().getView(), false);
        }
        if (Integer.parseInt("0") == 0) {
            this.setTitleText(this.getString(R.string.shared_accounts));
        }
        return inflater.inflate(R.layout.fragment_landing_page, container, false);
    }

    /**
     * Uses the same hasChanges(false, true) check as onCreateOptionsMenu and retitles the sort
     * item whenever it is found among all menu items.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        BankingContracts.BankingPresenter currentPresenter = this.presenter;
        int index = 0;
        if (currentPresenter.hasChanges(false, true)) {
            for (; index < menu.size(); index++) {
                MenuItem item = menu.getItem(index);
                if (item.getItemId() == R.id.menu_accounts_sort) {
                    item.setTitle(getResources().getString(R.string.landing_btnSort));
                }
            }
        }
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Clears the presenter's filters on every resume, then handles at most one stored activity
     * result flag.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();
            if (Integer.parseInt("0") == 0) {
                this.presenter.clearFilters();
            }
            Bundle arguments = getArguments();
            if (arguments != null) {
                // The flags are checked in order 1 to 4; the first one set is removed and its
                // number goes to selectPosition before returning, so a second flag waits for a
                // later resume.
                if (arguments.getBoolean(R$1.toString("", 32), false)) {
                    arguments.remove(CharDecoder.getChars(-37, ""));
                    this.presenter.selectPosition(1);
                    return;
                }
                if (arguments.getBoolean(CharDecoder.getChars(405, ""), false)) {
                    arguments.remove(CharDecoder.getChars(6, ""));
                    this.presenter.selectPosition(2);
                    return;
                }
                if (arguments.getBoolean(CharDecoder.getChars(-2, ""), false)) {
                    arguments.remove(R$1.toString("", 2805));
                    this.presenter.selectPosition(3);
                    return;
                }
                if (arguments.getBoolean(R$1.toString("", 6), false)) {
                    arguments.remove(CharDecoder.getChars(1161, ""));
                    this.presenter.selectPosition(4);
                }
            }
        } catch (IgnoredException e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Integer.parseInt("0") == 0) {
            this.presenter.onStart2();
        }
        ServiceLocator.getInstance(EventRegistry2.class).register2(this);
    }

    /**
     * Mirrors onStart: stops the presenter and unregisters so no events arrive while stopped.
     */
    @Override
    public void onStop() {
        try {
            super.onStop();
            if (Integer.parseInt("0") == 0) {
                this.presenter.onStop2();
            }
            ServiceLocator.getInstance(EventRegistry2.class).unregister2(this);
        } catch (IgnoredException e) {
        }
    }

    /**
     * Appends a footer row from listitem_statements with a ClickDelegateA; requireActivity throws
     * if the fragment is detached.
     */
    @Override
    public void onNext() {
        FragmentActivity activity = this.requireActivity();
        int step;
        String marker;
        AccountsLandingFragment fragment;
        LayoutInflater inflater;
        int layoutId;
        if (Integer.parseInt("0") != 0) {
            step = 10;
            marker = "0";
            fragment = null;
            inflater = null;
            layoutId = 1;
        } else {
            inflater = activity.getLayoutInflater();
            fragment = this;
            marker = "0";
            step = 13;
            layoutId = R.layout.listitem_statements;
        }
        View view;
        if (step != 0) {
            view = inflater.inflate(layoutId, fragment.accountListView, false);
            marker = "0";
        } else {
            view = null;
        }
        if (Integer.parseInt(marker) != 0) {
            view = null;
        } else {
            view.setOnClickListener(new ClickDelegateA(this));
        }
        this.accountListView.addFooterView(view);
    }

    /**
     * Hides through ActivityHelper, swallowing IgnoredException.
     */
    @Override
    public void clearFields() {
        try {
            ActivityHelper.hide(this.getActivity());
        } catch (IgnoredException e) {
        }
    }

    /**
     * Shows through ActivityHelper, swallowing IgnoredException.
     */
    @Override
    public void focusNext() {
        try {
            ActivityHelper.show(this.getActivity());
        } catch (IgnoredException e) {
        }
    }

    /**
     * Returns whether the device counts as a wide tablet, or false on an IgnoredException.
     */
    @Override
    public boolean isValid() {
        try {
            return DeviceUtils.isTabletWide(this.getContext());
        } catch (IgnoredException e) {
            return false;
        }
    }

    /**
     * Every call shows the feature-not-available error.
     */
    @Override
    public void validateInput() {
        showFeatureNotAvailable();
    }

    /**
     * Shows the shared feature-not-available error through the injected dialog service.
     */
    public void showFeatureNotAvailable() {
        DialogService errorDialogs = this.errorDialogs;
        int guard = Integer.parseInt("0");
        AccountsLandingFragment fragment = null;
        Context context;
        if (guard != 0) {
            context = null;
        } else {
            context = getContext();
            fragment = this;
        }
        errorDialogs.showError(context, fragment.getString(R.string.shared_featureNotAvailable));
    }

    /**
     * Appends a manage cards footer row that knows its own list position for accessibility and has
     * a ClickDelegateB.
     */
    @Override
    public void resetForm() {
        FragmentActivity activity = this.getActivity();
        int step;
        String marker;
        AccountsLandingFragment fragment;
        LayoutInflater inflater;
        int layoutId;
        if (Integer.parseInt("0") != 0) {
            step = 4;
            marker = "0";
            fragment = null;
            inflater = null;
            layoutId = 1;
        } else {
            inflater = activity.getLayoutInflater();
            fragment = this;
            marker = "0";
            step = 9;
            layoutId = R.layout.companionapp_listitem_managecards;
        }
        int nextStep = 0;
        View view;
        if (step != 0) {
            view = inflater.inflate(layoutId, fragment.accountListView, false);
            marker = "0";
        } else {
            nextStep = step + 5;
            view = null;
        }
        // The tag is fixed when the row is added; for example, with 3 counted rows and canRetry
        // false, the tag is 4.
        if (Integer.parseInt(marker) != 0) {
            nextStep += 14;
            view = null;
        } else {
            // Position of this item in the list, read back for the accessibility description
            view.setTag(Integer.valueOf(this.countListedAccounts() + 1));
            nextStep += 10;
            marker = "0";
        }
        if (nextStep != 0) {
            // Builds the spoken description each time accessibility asks, from
            // accessibility_listItemIndex with three arguments: the stored position, the current
            // row count and the row's label text.
            view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    int guard = Integer.parseInt("0");
                    int argCount = 3;
                    String description = null;
                    int step;
                    String marker;
                    Integer position;
                    if (guard != 0) {
                        step = 13;
                        marker = "0";
                        position = null;
                    } else {
                        // The tag must still be the Integer set in resetForm, or this cast throws
                        // ClassCastException.
                        position = (Integer) host.getTag();
                        marker = "30";
                        step = 3;
                    }
                    int lastStep = 0;
                    View textView;
                    int nextStep;
                    if (step != 0) {
                        textView = host.findViewById(R.id.ManageCardText);
                        marker = "0";
                        nextStep = 0;
                    } else {
                        nextStep = step + 10;
                        textView = null;
                        position = null;
                    }
                    String text;
                    if (Integer.parseInt(marker) != 0) {
                        nextStep += 15;
                        text = null;
                    } else {
                        // The ManageCardText view must be a TextView for this cast.
                        text = ((TextView) textView).getText().toString();
                        nextStep += 7;
                        marker = "30";
                    }
                    AccountsLandingFragment fragment;
                    if (nextStep != 0) {
                        fragment = AccountsLandingFragment.this;
                        marker = "0";
                        nextStep = 0;
                    } else {
                        nextStep += 7;
                        fragment = null;
                        text = null;
                    }
                    // marker is "0" here, so the fragment's resources and the format string are
                    // always used.
                    int resourceGuard = Integer.parseInt(marker);
                    int textIndex = 1;
                    Resources resources;
                    int stringId;
                    if (resourceGuard != 0) {
                        nextStep += 7;
                        resources = null;
                        argCount = 1;
                        stringId = 1;
                    } else {
                        resources = fragment.getResources();
                        nextStep += 9;
                        marker = "30";
                        stringId = R.string.accessibility_listItemIndex;
                    }
                    Object[] args;
                    Object[] formatArgs;
                    if (nextStep != 0) {
                        // argCount is 3, giving one slot each for position, count and text.
                        args = new Object[argCount];
                        marker = "0";
                        formatArgs = args;
                        nextStep = 0;
                    } else {
                        nextStep += 11;
                        args = null;
                        formatArgs = null;
                    }
                    if (Integer.parseInt(marker) != 0) {
                        nextStep += 4;
                    } else {
                        args[0] = position.toString();
                        nextStep += 14;
                        marker = "30";
                    }
                    AccountsLandingFragment owner;
                    Object[] target;
                    if (nextStep != 0) {
                        marker = "0";
                        owner = AccountsLandingFragment.this;
                        target = formatArgs;
                    } else {
                        lastStep = nextStep + 10;
                        owner = null;
                        target = null;
                    }
                    String count;
                    if (Integer.parseInt(marker) != 0) {
                        lastStep += 14;
                        count = null;
                    } else {
                        // The count is read now, not when the row was added, so with more rows
                        // added since it can exceed the stored position.
                        count = String.valueOf(getAccountCount(owner));
                        lastStep += 15;
                        marker = "30";
                    }
                    if (lastStep != 0) {
                        target[1] = count;
                        textIndex = 2;
                        marker = "0";
                        target = formatArgs;
                    }
                    // textIndex is 2, so the label fills the third slot; for example tag 4, count
                    // 5 and label text give the arguments "4", "5" and that text.
                    if (Integer.parseInt(marker) == 0) {
                        target[textIndex] = text;
                        description = resources.getString(stringId, formatArgs);
                    }
                    info.setContentDescription(description);
                }
            });
            marker = "0";
        }
        if (Integer.parseInt(marker) == 0) {
            view.setOnClickListener(new ClickDelegateB(this));
        }
        this.accountListView.addFooterView(view);
    }

    /**
     * Keeps the root view and calls dismiss to build the account list for the first time.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            super.onViewCreated(view, savedInstanceState);
            this.rootView = view;
            this.dismiss();
        } catch (IgnoredException e) {
        }
    }

    /**
     * Builds a new account list in place of the old one and then drives the presenter through its
     * setup calls in a fixed order.
     */
    @Override
    public void dismiss() {
        int guard = Integer.parseInt("0");
        AccountsLandingFragment fragment = null;
        int nextStep = 0;
        int step;
        AccountsLandingFragment owner;
        int scrollOffset;
        if (guard != 0) {
            step = 9;
            owner = null;
            scrollOffset = 1;
        } else {
            owner = this;
            step = 12;
            scrollOffset = 0;
        }
        // step is 12, so the container is always looked up in rootView, which must already be set.
        ViewGroup container = (ViewGroup) (step != 0 ? owner.rootView.findViewById(R.id.account_list_container) : null);
        int firstVisible;
        // Rebuilds the list, keeping the previous scroll position
        if (this.accountListView != null) {
            ListView oldListView = this.accountListView;
            AccountsLandingFragment current;
            if (Integer.parseInt("0") != 0) {
                current = null;
                firstVisible = 1;
            } else {
                // The first visible position and the top offset in pixels of the first child are
                // kept; for example 7 and -20 reopen the new list partly scrolled at row 7.
                firstVisible = oldListView.getFirstVisiblePosition();
                current = this;
            }
            View firstChild = current.accountListView.getChildAt(0);
            scrollOffset = firstChild == null ? 0 : firstChild.getTop();
            // Removing the old list also drops every footer added to it, so the new list starts
            // with none.
            container.removeView(this.accountListView);
        } else {
            // -1 marks that there is no earlier position to restore.
            firstVisible = -1;
        }
        ListView listView = new ListView(getContext());
        ListView newListView;
        if (Integer.parseInt("0") != 0) {
            newListView = null;
        } else {
            this.accountListView = listView;
            newListView = this.accountListView;
        }
        // The fixed id lets other code find the list even though the view object is new.
        newListView.setId(R.id.account_list);
        String marker;
        int dividerStep;
        if (Integer.parseInt("0") != 0) {
            marker = "0";
            dividerStep = 12;
        } else {
            // No divider, zero divider height and no fading edge.
            this.accountListView.setDivider(null);
            dividerStep = 13;
            marker = "0";
        }
        ListView target;
        int heightStep;
        if (dividerStep != 0) {
            target = this.accountListView;
            marker = "0";
            heightStep = 0;
        } else {
            heightStep = dividerStep + 15;
            target = null;
        }
        if (Integer.parseInt(marker) != 0) {
            heightStep += 10;
        } else {
            target.setDividerHeight(0);
            target = this.accountListView;
            heightStep += 3;
            marker = "0";
        }
        int adapterStep;
        if (heightStep != 0) {
            target.setFadingEdgeLength(0);
            // The -1 values are MATCH_PARENT for both width and height.
            container.addView(this.accountListView, -1, -1);
            marker = "0";
            adapterStep = 0;
        } else {
            adapterStep = heightStep + 7;
        }
        AccountsLandingFragment adapterOwner;
        AccountAdapter accountAdapter;
        if (Integer.parseInt(marker) != 0) {
            adapterStep += 4;
            adapterOwner = null;
            accountAdapter = null;
        } else {
            // The adapter gets the accounts from loadAccounts(false, true) and is shown in LANDING
            // mode.
            accountAdapter = new AccountAdapter(this.presenter.loadAccounts(false, true), AccountDisplayMode.AccountClickListener.LANDING, getActivity(), false);
            adapterStep += 11;
            adapterOwner = this;
        }
        ListView adapterTarget;
        if (adapterStep != 0) {
            adapterOwner.adapter = accountAdapter;
            adapterTarget = this.accountListView;
        } else {
            adapterTarget = null;
        }
        // Later addFooterView calls come after setAdapter, which ListView permits from API 19 on.
        adapterTarget.setAdapter(adapter);
        // Restores the scroll position only when an old list existed.
        if (firstVisible >= 0) {
            this.accountListView.setSelectionFromTop(firstVisible, scrollOffset);
        }
        // Every guard below is zero, so the presenter always receives setFilters(false, true),
        // hideSpinner, openSettings, closeSettings and reload, in that order.
        BankingContracts.BankingPresenter currentPresenter = this.presenter;
        String bindMarker = "0";
        int bindStep;
        if (Integer.parseInt("0") != 0) {
            bindStep = 6;
        } else {
            currentPresenter.setFilters(false, true);
            bindMarker = "0";
            bindStep = 15;
        }
        if (bindStep != 0) {
            this.presenter.hideSpinner();
            bindMarker = "0";
            bindStep = 0;
        } else {
            bindStep += 4;
        }
        int footerStep;
        if (Integer.parseInt(bindMarker) != 0) {
            footerStep = bindStep + 12;
        } else {
            this.presenter.openSettings();
            footerStep = bindStep + 6;
            bindMarker = "0";
        }
        if (footerStep != 0) {
            this.presenter.closeSettings();
            bindMarker = "0";
        } else {
            nextStep = footerStep + 14;
        }
        int listenerStep;
        if (Integer.parseInt(bindMarker) != 0) {
            listenerStep = nextStep + 15;
        } else {
            this.presenter.reload();
            listenerStep = nextStep + 6;
        }
        LazyOnClickListener listener;
        if (listenerStep != 0) {
            listener = this.clickListener;
            fragment = this;
        } else {
            listener = null;
        }
        // Item clicks are bound to the new list here, since the old list and its binding were
        // discarded.
        listener.bind(fragment.accountListView, new AccountItemClickListener(this));
    }

    /**
     * Launches the step-up activity with the given request code; codes 1 to 4 are the ones
     * onActivityResult records.
     */
    @Override
    public void showStep(int requestCode) {
        try {
            SharedStepUpAuthenticationActivity.launch(this, requestCode);
        } catch (IgnoredException e) {
        }
    }

    /**
     * Returns the main content container id.
     */
    @Override
    public int getRequestCode() {
        return R.id.main_content;
    }

    /**
     * Only true adds the show all accounts footer with a FirstActionClickListener; false changes
     * nothing.
     */
    @Override
    public void setEnabledState(boolean showAll) {
        if (showAll) {
            FragmentActivity activity = this.getActivity();
            int guard = Integer.parseInt("0");
            View view = null;
            int step;
            AccountsLandingFragment fragment;
            LayoutInflater inflater;
            int layoutId;
            if (guard != 0) {
                step = 13;
                fragment = null;
                inflater = null;
                layoutId = 1;
            } else {
                inflater = activity.getLayoutInflater();
                fragment = this;
                step = 11;
                layoutId = R.layout.listitem_show_all_accounts;
            }
            if (step != 0) {
                view = inflater.inflate(layoutId, fragment.accountListView, false);
            }
            view.setOnClickListener(new FirstActionClickListener(this));
            this.accountListView.addFooterView(view);
        }
    }

    /**
     * Replaces main_content in the activity with a new AccountSelectionScreen built from the flag
     * and registered under its SCREEN_TAG.
     */
    @Override
    public void setBusy(boolean busy) {
        AccountSelectionScreen screen = AccountSelectionScreen.newInstance(busy);
        int guard = Integer.parseInt("0");
        FragmentActivity activity = null;
        if (guard != 0) {
            screen = null;
        } else {
            activity = this.getActivity();
        }
        FragmentNavigator2.replaceFragment(activity.getSupportFragmentManager(), screen, R.id.main_content, AccountSelectionScreen.SCREEN_TAG);
    }

    @Override
    public void onCancel() {
    }

    /**
     * Appends a card control manage cards footer row with a SecondActionClickListener.
     */
    @Override
    public void onSubmit() {
        FragmentActivity activity = this.getActivity();
        int step;
        String marker;
        AccountsLandingFragment fragment;
        LayoutInflater inflater;
        int layoutId;
        if (Integer.parseInt("0") != 0) {
            step = 9;
            marker = "0";
            fragment = null;
            inflater = null;
            layoutId = 1;
        } else {
            inflater = activity.getLayoutInflater();
            fragment = this;
            marker = "0";
            step = 3;
            layoutId = R.layout.card_control_listitem_managecards;
        }
        View view;
        if (step != 0) {
            view = inflater.inflate(layoutId, fragment.accountListView, false);
            marker = "0";
        } else {
            view = null;
        }
        if (Integer.parseInt(marker) != 0) {
            view = null;
        } else {
            view.setOnClickListener(new SecondActionClickListener(this));
        }
        this.accountListView.addFooterView(view);
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onClose() {
    }

    /**
     * Appends a section header row as a footer, disabled and with no click listener.
     */
    @Override
    public void onAccept() {
        FragmentActivity activity = this.getActivity();
        int step;
        String marker;
        AccountsLandingFragment fragment;
        LayoutInflater inflater;
        int layoutId;
        if (Integer.parseInt("0") != 0) {
            step = 13;
            marker = "0";
            fragment = null;
            inflater = null;
            layoutId = 1;
        } else {
            inflater = activity.getLayoutInflater();
            fragment = this;
            marker = "0";
            step = 2;
            layoutId = R.layout.listitem_section_header;
        }
        View view;
        if (step != 0) {
            view = inflater.inflate(layoutId, fragment.accountListView, false);
            marker = "0";
            step = 0;
        } else {
            step += 10;
            view = null;
        }
        if (Integer.parseInt(marker) != 0) {
            step += 4;
            view = null;
        } else {
            view.setEnabled(false);
            // step is 5 after this, so the null listener is always set.
            step += 5;
        }
        if (step != 0) {
            view.setOnClickListener(null);
        }
        this.accountListView.addFooterView(view);
    }

    /**
     * Appends a footer row from listitem_open_new_accounts with an OpenNewAccountsClickListener.
     */
    @Override
    public void onRetry() {
        FragmentActivity activity = this.getActivity();
        int step;
        String marker;
        AccountsLandingFragment fragment;
        LayoutInflater inflater;
        int layoutId;
        if (Integer.parseInt("0") != 0) {
            step = 5;
            marker = "0";
            fragment = null;
            inflater = null;
            layoutId = 1;
        } else {
            inflater = activity.getLayoutInflater();
            fragment = this;
            marker = "0";
            step = 3;
            layoutId = R.layout.listitem_open_new_accounts;
        }
        View view;
        if (step != 0) {
            view = inflater.inflate(layoutId, fragment.accountListView, false);
            marker = "0";
        } else {
            view = null;
        }
        if (Integer.parseInt(marker) != 0) {
            view = null;
        } else {
            view.setOnClickListener(new OpenNewAccountsClickListener(this));
        }
        this.accountListView.addFooterView(view);
    }

    /**
     * Records analytics first, even when the feature turns out to be unavailable; in the empty
     * state only the feature-not-available error is shown.
     */
    public void openNewAccount() {
        AccountsLandingFragment fragment = null;
        AnalyticsTracker.trackAsync(new AnalyticsEvent(getString(R.string.analytics_action_opennewaccount_from_landing), null));
        if (this.presenter.isEmptyState()) {
            showFeatureNotAvailable();
            return;
        }
        // Asks for confirmation; the answer comes back as an OpenAccountContinueEvent or OpenAccountCancelEvent
        OpenAccountCancelEvent cancelEvent = new OpenAccountCancelEvent();
        String marker = "0";
        int step;
        AlertDialogConfig.DialogBuilder builder;
        if (Integer.parseInt("0") != 0) {
            builder = null;
            cancelEvent = null;
            step = 7;
        } else {
            // The dialog gets the confirmation message, an OK button with the continue event and a
            // Cancel button with the cancel event.
            builder = new AlertDialogConfig.DialogBuilder(getString(R.string.shared_confirmOpenCustomLink), getString(R.string.shared_btnOk));
            step = 6;
            marker = "0";
        }
        int nextStep = 0;
        OpenAccountContinueEvent continueEvent;
        if (step != 0) {
            continueEvent = new OpenAccountContinueEvent();
            marker = "0";
            step = 0;
        } else {
            step += 8;
            continueEvent = null;
        }
        int cancelTextId;
        AccountsLandingFragment textOwner;
        if (Integer.parseInt(marker) != 0) {
            step += 7;
            cancelTextId = 1;
            textOwner = null;
        } else {
            builder = builder.setPositiveEvent(continueEvent);
            cancelTextId = R.string.shared_btnCancel;
            step += 5;
            marker = "0";
            textOwner = this;
        }
        if (step != 0) {
            builder = builder.setNegativeButton(textOwner.getString(cancelTextId)).setNegativeEvent(cancelEvent);
            marker = "0";
        } else {
            nextStep = step + 8;
        }
        AccountsLandingFragment titleOwner;
        if (Integer.parseInt(marker) != 0) {
            nextStep += 13;
            titleOwner = null;
        } else {
            // Dismissing the dialog without a button posts the same cancel event as Cancel.
            builder = builder.setDismissEvent(cancelEvent);
            nextStep += 12;
            marker = "0";
            titleOwner = this;
        }
        if (nextStep != 0) {
            builder = builder.setTitle(titleOwner.getString(R.string.shared_dialog_confirm_title));
            marker = "0";
        }
        AlertDialogConfig dialog;
        if (Integer.parseInt(marker) != 0) {
            dialog = null;
        } else {
            dialog = builder.build();
            fragment = this;
        }
        // The built dialog is shown through the injected dialog service.
        fragment.errorDialogs.showDialog(dialog);
    }

    /**
     * Carries no data; only its type routes it to onOpenAccountContinued.
     */
    public static final class OpenAccountContinueEvent implements Serializable {
    }

    /**
     * Carries no data; only its type routes it to onOpenAccountCancelled.
     */
    public static final class OpenAccountCancelEvent implements Serializable {
    }
}
