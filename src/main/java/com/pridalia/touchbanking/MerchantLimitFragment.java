/*
 * Runs the merchant limit screen, where a master toggle switches the merchant-type limit on or
 * off, a list shows the merchant categories, and a save button sends the edits. Two copies of the
 * card are kept: originalSettings from cardControlsManager.getCard() as the baseline, and
 * currentSettings from the cache as the working copy that the toggle changes and that saveLimit
 * sends. The save result comes back as a CardControlsResultEvent, but only while the fragment is
 * registered between onStart and onStop. Tapping a category opens the subcategory screen, and
 * onResume rebuilds the UI from the working copy.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pridalia.cardcontrols.R;
import com.pridalia.coremodule.ui.components.Toggle;
import com.google.inject.Inject;

import nz.co.lorvario.toolkit.ui.views.FIAppCompatButton;

import org.greenrobot.eventbus.Subscribe;

public class MerchantLimitFragment extends InjectedListFragment implements AnalyticsScreen {

    private ListView limitList;
    private FIAppCompatButton saveButton;
    private Toggle masterToggle;
    /**
     * Working copy: the master toggle listener writes its flag here, it is handed to the adapter,
     * and saveLimit sends it.
     */
    private CardSummary currentSettings;
    private CardLimitAdapter adapter;
    private ExistingSettingsPresenter presenter;
    @Inject
    private CardControlsStore settingsProvider;
    @Inject
    private CardControlsManager cardControlsManager;
    @Inject
    private CardControlsApi limitUpdater;
    /**
     * Baseline that updateSaveButton compares against; a failed save restores a clone of its card
     * settings into currentSettings.
     */
    private CardSummary originalSettings;
    /**
     * Built during field initialisation, so it holds this fragment before any view exists;
     * bindViews later attaches it to masterToggle.
     */
    private Toggle.OnToggleChangedListener toggleListener = new MerchantLimitToggleListener(this);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        originalSettings = cardControlsManager.getCard();
        currentSettings = cardControlsManager.loadCachedCard();

        View rootView = inflater.inflate(R.layout.card_control_merchant_limit, container, false);
        saveButton = (FIAppCompatButton) rootView.findViewById(R.id.button_save);
        ButtonStyler.applyPrimaryRipple(saveButton);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The analytics event is queued right after the request starts, whatever the
                // save's result turns out to be.
                saveLimit();
                AnalyticsTracker.trackAsync(new AnalyticsEvent(
                        getString(R.string.analytics_action_card_controls_save_merchant_limit),
                        null));
            }
        });

        bindViews(rootView);

        return rootView;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Positions at or beyond the adapter's count are ignored, so no cast to MerchantCategory
        // runs for them.
        if (position < l.getAdapter().getCount()) {
            MerchantCategory clickedRow = (MerchantCategory) l.getAdapter().getItem(position);
            // The category's current enabled state in the working copy becomes the subcategory
            // screen's initial toggle state.
            boolean state = currentSettings.getCardSettings().isMerchantTypeEnabled(((MerchantCategory) l.getAdapter().getItem(position)).getCode());
            MerchantLimitSubcategoryFragment fragment = MerchantLimitSubcategoryFragment.newInstance(clickedRow, state);
            FragmentNavigator.replaceFragment(getFragmentManager(), fragment, R.id.shrinkable_cardcontrols_container);
        }
    }

    private void saveLimit() {
        // The indicator shown here is hidden in onResultEvent on both success and failure.
        ActivityHelper.show(getActivity());
        limitUpdater.updateCardSettings(currentSettings.getReferenceId(), currentSettings.getCardSettings());
    }

    private void bindViews(View rootView) {
        limitList = (ListView) rootView.findViewById(android.R.id.list);

        masterToggle = (Toggle) rootView.findViewById(R.id.merchant_limit_master_toggle);
        masterToggle.setListener(toggleListener);
    }


    private void refreshUi() {
        // Syncs the toggle and the list visibility from the working flag, then rebinds the adapter
        // and re-checks the save button; onResume and a failed save call it.
        masterToggle.setChecked(currentSettings.getCardSettings().isMerchantTypeLimitEnabled());
        setListVisible(currentSettings.getCardSettings().isMerchantTypeLimitEnabled());
        setupAdapter();
        updateSaveButton();
    }


    void updateSaveButton() {
        boolean masterEnabled = masterToggle.isChecked();
        // The setting counts as unchanged only when the toggle matches the original flag and the
        // card settings equal the original ones. For example, original enabled, toggle enabled and
        // equal settings give false, so save is disabled.
        boolean settingsChanged = !(masterEnabled == originalSettings.getCardSettings().isMerchantTypeLimitEnabled() &&
                currentSettings.getCardSettings().equals(originalSettings.getCardSettings()));
        // Saving an enabled limit requires at least one allowed merchant type
        if (settingsChanged && masterToggle.isChecked()) {
            // An enabled, changed limit with no enabled merchant type also gives false and keeps
            // save disabled.
            settingsChanged = currentSettings.getCardSettings().hasEnabledMerchantType();
        }
        saveButton.setEnabled(settingsChanged);
    }

    private void setupAdapter() {
        // The adapter is built once from the profile's merchant types; later calls only point it
        // at the current card settings, which change after a failed save.
        if (adapter == null) {
            adapter = new CardLimitAdapter(getActivity(), R.layout.card_control_merchant_limit_item, settingsProvider.getProfile().getMerchantTypes(), currentSettings.getCardSettings());
            setListAdapter(adapter);
        } else {
            adapter.setListener(currentSettings.getCardSettings());
        }
    }

    void setListVisible(boolean isVisible) {
        if (isVisible) {
            limitList.setVisibility(View.VISIBLE);
        } else {
            limitList.setVisibility(View.GONE);
        }
    }

    @Override
    public String provideTitle(FragmentActivity context) {
        return context.getString(R.string.cardControls_titleMerchantLimit);
    }

    @Subscribe
    public void onResultEvent(CardControlsResultEvent event) {
        ActivityHelper.hide(getActivity());
        if (event.getResult() != null) {
            cardControlsManager.updateCard(event.getResult());
            // Registration status 1 opens the existing-settings dialog and keeps this screen; any
            // other code leaves the screen by popping the back stack.
            if (event.getResult().getRegistrationStatusCode() == 1) {
                presenter.showExistingSettingsDialog();
            } else {
                getFragmentManager().popBackStack();
            }
        } else {
            event.handleError();
            // A clone is used so later edits to the working copy cannot change originalSettings.
            getCurrentSettings().setCardSettings(originalSettings.getCardSettings().clone());
            refreshUi();
        }
    }

    CardSummary getCurrentSettings() {
        return currentSettings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here but registered in onStart and unregistered in onStop, so it listens only
        // while the fragment is started.
        presenter = new ExistingSettingsPresenter(
                nz.co.lorvario.toolkit.core.module.ServiceLocator.getInstance(EventRegistry2.class),
                nz.co.lorvario.toolkit.core.module.ServiceLocator.getInstance(DialogService.class),
                getFragmentManager(),
                getContext());
    }


// ====================================================
// Lifecycle
// ====================================================

    @Override
    public void onStart() {
        super.onStart();
        // Registering is what lets onResultEvent receive save results; unregistering in onStop
        // stops delivery.
        nz.co.lorvario.toolkit.core.module.ServiceLocator.getInstance(CardControlsCallback.class).register(this);
        AnalyticsTracker.track(new AnalyticsEvent(getString(R.string.analytics_state_card_controls_merchant_limit), null));
        presenter.register();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so changes made on the subcategory screen appear on return.
        refreshUi();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the cache here makes the next onCreateView load a fresh working copy.
        cardControlsManager.clearCache();
    }

    @Override
    public void onStop() {
        super.onStop();
        nz.co.lorvario.toolkit.core.module.ServiceLocator.getInstance(CardControlsCallback.class).unregister(this);
        presenter.unregister();
    }
}
