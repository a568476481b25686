package com.pridalia.touchbanking;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.accounts.models.Account;
import com.pridalia.accounts.ui.AccountView;

import java.io.Serializable;
import java.util.HashMap;

import javax.inject.Inject;

import nz.co.lorvario.phone.shared.components.challenge.SharedMfaActivity;
import nz.co.lorvario.phone.shared.components.stepup.SharedStepUpAuthenticationActivity;
import nz.co.lorvario.toolkit.core.TextUtils;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.views.FIAppCompatButton;

import org.greenrobot.eventbus.Subscribe;

public class TransferConfirmFragment extends BaseFragment4 implements RecurringTransferContract.View2 {

    public static final String TAG = TransferConfirmFragment.class.getSimpleName();

    public static final String TRANSFER_TAG = "transfer";

    @Inject
    private TransferStrings transferConfig;

    private RecurringTransferContract.Presenter presenter;
    private HostActivity screenController;

    private View rootView;

    public static TransferConfirmFragment newInstance() {
        TransferConfirmFragment fragment = new TransferConfirmFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private static final class FeeAcceptListener implements Serializable {
        //This serializable class is for the click listener
    }

    private static final class FeeCancelListener implements Serializable {
        //This serializable class is for the click listener
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_transfers_confirm, container, false);
        screenController = FragmentHost.resolveHost(this);
        presenter = ServiceLocator.getInstance(RecurringTransferPresenter.class);
        presenter.setView(this);

        screenController.setToolbarOptions(true, false, true);
        screenController.setTitle(getConfirmTitle());
        screenController.setSubtitle(presenter.getModel().formatAmount(getActivity()));
        screenController.refreshToolbar();

        FIAppCompatButton cancel = (FIAppCompatButton) rootView.findViewById(R.id.TransfersButtonLeft);
        ButtonStyler.applySecondaryRipple(cancel);
        ViewUtilsKt.setButtonClickListener(cancel, this::onCancelClicked);

        FIAppCompatButton confirm = (FIAppCompatButton) rootView.findViewById(R.id.TransfersButtonRight);
        ButtonStyler.applyPrimaryRipple(confirm);
        ViewUtilsKt.setButtonClickListener(confirm, this::onConfirmClicked);

        bindTransferDetails();

        return rootView;
    }

    private String getConfirmTitle() {
        TransferFormState model = presenter.getModel();
        if (model.hasPayee()) {
            return getString(R.string.scheduledtransfers_lblRecurringTransferMsg);
        } else if (model.isScheduled()) {
            return getString(R.string.scheduledtransfers_lblScheduleTransferMsg);
        }else {
            return getString(R.string.transfers_lblTransferMsg);
        }
    }

    private void bindTransferDetails() {
        TransferFormState model = presenter.getModel();
        Account fromAccount = model.getFromAccount();
        if (fromAccount != null) {
            AccountView fromAccountView = (AccountView) rootView.findViewById(R.id.TransferFromAccount);
            fromAccountView.setAccount(fromAccount, AccountDisplayMode.AccountClickListener.STANDARD, AccountDisplayMode.AccountSelectListener.SOURCE, false);
        }

        Account toAccount = model.getToAccount();
        if (toAccount != null) {
            AccountView toAccountView = (AccountView) rootView.findViewById(R.id.TransferToAccount);
            toAccountView.setAccount(toAccount, AccountDisplayMode.AccountClickListener.STANDARD, AccountDisplayMode.AccountSelectListener.DESTINATION, true);
        }

        if (model.getTransferType() != null) {
            ViewUtilsKt.setVisible(rootView.findViewById(R.id.transfer_type_layout), true);
            TextView transferType = (TextView) rootView.findViewById(R.id.transfer_type_value);
            transferType.setText(TransferTypeLabels.getTransferTypeLabel(getActivity(), model.getTransferType()));
        }

        if (model.isScheduled()) {
            bindScheduleDetails(model);
        }

        if (!TextUtils.isEmpty(model.getNote())) {
            ViewUtilsKt.setVisible(rootView.findViewById(com.firstharrisonbank.mobile.R.id.transfer_memo_layout), true);
            ((TextView) rootView.findViewById(com.firstharrisonbank.mobile.R.id.transfer_memo_text)).setText(model.getNote());
        }
    }

    private void bindScheduleDetails(final TransferFormState model) {
        if(transferConfig.isToAccountSelected()) {
            ViewUtilsKt.setVisible(rootView.findViewById(R.id.transfer_frequency_layout), true);
            TextView frequencyText = (TextView) rootView.findViewById(com.firstharrisonbank.mobile.R.id.TransferFrequencyText);
            frequencyText.setText(model.hasPayee() ? model.getPayee().getDisplayName(getContext()) : getString(R.string.scheduledtransfers_lblScheduleFrequency));

            if(model.hasPayee()) {
                ViewUtilsKt.setVisible(rootView.findViewById(com.firstharrisonbank.mobile.R.id.RecurringDisclaimerMessage), true);
                TextView startDate = (TextView) rootView.findViewById(R.id.TransferDateLabel);
                startDate.setText(R.string.scheduledtransfers_lblRepeatStartDate);

                ViewUtilsKt.setVisible(rootView.findViewById(R.id.transfer_repeats_layout), true);
                TextView repeatsText = (TextView) rootView.findViewById(R.id.transfers_repeats_text);
                if (model.getSelectedIndex() > 1) {
                    repeatsText.setText(getContext().getString(R.string.scheduledtransfers_lblRepeatTimes, Integer.toString(model.getSelectedIndex())));
                } else if (model.getSelectedIndex() == 0) {
                    repeatsText.setText(R.string.scheduledtransfers_lblScheduleRepeatsIndefinite);
                }
            }
        }

        ViewUtilsKt.setVisible(rootView.findViewById(R.id.transfer_date_layout), true);
        TextView transferDate = (TextView) rootView.findViewById(R.id.TransferDateText);
        transferDate.setText(DateFormatter.formatDate(model.getDate()));
    }

    public final void onConfirmClicked(View view) {
        try {
            presenter.submit();
        } catch (TransferConfirmException ignored) {
        }
    }
    public final void onCancelClicked(View view) {
        try {
            EventTracker.trackAsync(new TrackingEvent(getString(R.string.analytics_action_confirm_transfer_cancel)));
            presenter.cancel();
        } catch (TransferConfirmException ignored) {
        }
    }

    private void showProgress() {
        try {
            ActivityHelper.show(getActivity());
        } catch (TransferConfirmException ignored) {
        }
    }

    private void hideProgress() {
        try {
            ActivityHelper.hide(getActivity());
        } catch (TransferConfirmException ignored) {
        }
    }

    @Override
    public void showError(ItemInfo itemInfo) {
        ServiceLocator.getInstance(DialogController.class).showPayloadDialog(getContext(), itemInfo.getLabel(), itemInfo.getDescription(), null, itemInfo.isVisible());
    }

    @Override
    public void showValidationError(ItemInfo itemInfo) {
        ClickToCallDialogFragment dialogFragment = new ClickToCallDialogFragment.Builder(itemInfo.getDescription(), getString(R.string.transfers_dialogButtonTextCancelTransfer)).setTag(itemInfo.getLabel())
                .setTitle(getString(R.string.transfers_dialogButtonTextAcceptTransferFee)).setExtra(new FeeCancelListener()).setSecondaryExtra(new FeeAcceptListener()).setTertiaryExtra(new FeeCancelListener()).build();
        DialogController dialogController = ServiceLocator.getInstance(DialogController.class);
        dialogController.showDialogFragment(dialogFragment, getFragmentManager());
    }

    @Override
    public void showFailure(String errorMessage, AuthChallenge errorResponse) {
        Bundle bundle = ResponseErrors.bundleWithExtras(errorMessage, errorResponse, getString(R.string.analytics_state_transfer_security_question), null);
        startActivityForResult(SharedMfaActivity.createIntent(getActivity(), bundle), 4010, ActivityOptions.makeCustomAnimation(getContext(), R.anim.bottom_slide_in, R.anim.no_animation).toBundle());
    }

    @Override
    public void showSuccess() {
        try {
            getFragmentManager().popBackStack();
        } catch (TransferConfirmException ignored) {
        }
    }

    @Override
    public void navigateBack() {
        screenController.showFragment(new TransferConfirmFragment2(), TransferConfirmFragment2.TAG, true, true);
    }

    @Override
    public void showConfirmation() {
        try {
            SharedStepUpAuthenticationActivity.launch(this, 1);
        } catch (TransferConfirmException ignored) {
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            showProgress();
        }else{
            hideProgress();
        }
    }

    @Override
    public String getPrimaryText() {
        try {
            return getString(R.string.transfers_lblConfirmTransfer);
        } catch (TransferConfirmException ignored) {
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getBoolean(XorStrings.getChars(3, "evjkJnh"), false)) {
                bundle.remove(R$1.toString("3$85\u0014<:", 117));
                String error = ResponseErrors.popMessage(getArguments());
                if (error != null) {
                    AuthChallenge errorInfo = ResponseErrors.popResponse(getArguments());
                    presenter.handleError(error, errorInfo);
                }
            } else if (bundle.getBoolean(R$1.toString("xxh~z`Bgpwped", 171), false)) {
                bundle.remove(XorStrings.getChars(3, "pp`vrxZ\u007fhoh}|"));
                presenter.refresh();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4010) {
                try {
                    Bundle args = getArguments();
                    String str = "+< =\u001c42";
                    String xor;
                    if (Integer.parseInt("0") != 0) {
                        xor = null;
                    } else {
                        int i = 29;
                        xor = R$1.toString(str, i * 17);
                    }
                    args.putBoolean(xor, true);
                    getArguments().putAll(data.getExtras());
                } catch (TransferConfirmException ignored) {
                }
                return;
            } else if (requestCode == 1) {
                try {
                    Bundle args = getArguments();
                    String str = Integer.parseInt("0") != 0 ? null : "hhxnj0\u00127 ' 54";
                    int i = 187;
                    if (Integer.parseInt("0") != 0) {
                        i = 1;
                    }
                    args.putBoolean(XorStrings.getChars(i, str), true);
                } catch (TransferConfirmException ignored) {
                }
                return;
            }
            return;
        }
        try {
            super.onActivityResult(requestCode, resultCode, data);
        } catch (TransferConfirmException ignored) {
        }
    }

    @Subscribe
    public void onTransferEvent(FeeAcceptListener event){
        try {
            presenter.confirm();
        } catch (TransferConfirmException ignored) {
        }
    }

    @Subscribe
    public void onErrorEvent(FeeCancelListener event){
        try {
            showSuccess();
            presenter.getModel().setMemo((String) null);
        } catch (TransferConfirmException ignored) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.register();
        ServiceLocator.getInstance(EventBusManager.class).register2(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unregister();
        ServiceLocator.getInstance(EventBusManager.class).unregister2(this);
    }

    @Override
    public AnalyticsEvent onStart2() {
        try {
            HashMap<String, Object> tracking = new HashMap<>();
            String str;
            String str2;
            if (presenter.getModel().isScheduled()) {
                str = R$1.toString("ijdnd`~b\"\u007fo|`?weug8qmmoiyY\u007fkeeVqekuam{", 4);
                str2 = getString(R.string.analytics_evar_future_dated_transfer);
            } else {
                str = XorStrings.getChars(-42, ";8:062(4p-!22m!3'5f/??9?+\u000b1%77\0'79+??)");
                str2 = getString(R.string.analytics_evar_immediate_transfer);
            }
            tracking.put(str, str2);
            return new AnalyticsEvent(getString(R.string.analytics_state_new_transfer_confirm), tracking);
        } catch (TransferConfirmException ignored) {
            return null;
        }
    }

}
