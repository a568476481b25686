package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.R$1;
import com.google.inject.Inject;

import java.util.List;

import nz.co.lorvario.toolkit.ui.views.FIAppCompatButton;
import nz.co.lorvario.toolkit.ui.views.OnBackListener;

public abstract class AlertEditorFragment extends BaseFragment6 implements OnBackListener {

    public static final String TAG4 = AlertEditorFragment.class.getSimpleName();

    @Inject
    public SelectedItemHolder alertStore;

    @Inject
    public CurrentItemHolder accountProvider;

    @Inject
    private NotifiApi requestSubmitter;

    public String alertType;
    public AccountAlertGroup alertParams;
    public AccountType alertModel;
    public FIAppCompatButton submitButton;

    @Override
    public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> visibilities) {
        try {
            super.onVisibilitiesChanged(visibilities);
            visibilities.add(new Pair(com.pridalia.notifi.R.id.shrinkable_alert_editor_container,
                    true));
        } catch (EditorActionException e) {
        }
    }

    public abstract void inflateInputView(LayoutInflater inflater, ViewGroup container);

    public void handleSaveResult(UpdateSubscriptionsRequest event) {
        ActivityHelper.hide(getActivity());
        if (event.isSuccessful()) {
             alertStore.setSelected(alertParams);
             getFragmentManager().popBackStack(AlertTypeFragment.TAG2, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            event.notifyResult();
        }
    }

    public abstract boolean isInputValid();

    public abstract void applyInputToModel();

    public void submit() {

        if (isInputValid()) {
            ActivityHelper.show(getActivity());
            applyInputToModel();

            String accountId = alertParams.getName();
            AlertAccountData alertAccountData = SubscriptionManager.fromAccountType(accountId, alertModel);

            requestSubmitter.updateSubscriptions(alertAccountData);
        }
    }

    @Override
    public boolean onBackButtonClicked() {
        try {
            getFragmentManager().popBackStack(AlertTypeFragment.TAG2, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            return true;
        } catch (EditorActionException e) {
            return false;
        }
    }

    ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            alertType = getArguments().getString(StringDecoder.getChars(5, "djbz}^r|hGk"));
        }

        if (alertType == null) {
            throw new IllegalStateException(R$1.toString(
                    "Tjcqvbr|9jzn|sz4$0c%)#5<\u001d3;)\u0004*o 0! 11v>6y;);(3:.51",
                    -79));
        }

        alertParams = (AccountAlertGroup) DeepCopy.deepCopy(alertStore.getSelected());
        alertModel = alertParams.findAccountType(alertType);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View layout = inflater.inflate(com.pridalia.notifi.R.layout.notifi_account_alert_editor_fragment,
                container, false);

        setupBasicToolbar(layout, true);
        setTitleText(getResources().getString(com.pridalia.notifi.R.string.notifi_newAccountAlert));

        TextView alertTypeView = (TextView) layout.findViewById(com.pridalia.notifi.R.id.alert_type_name);
        alertTypeView.setText(alertModel.getName());

        if (alertModel.isActionable()) {
            layout.findViewById(com.pridalia.notifi.R.id.actionableAlertNote).setVisibility(View.VISIBLE);
        }


        submitButton = (FIAppCompatButton) layout.findViewById(com.pridalia.notifi.R.id.submit_button);
        ButtonStyler.applyPrimaryRipple(submitButton);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    submit();
                } catch (EditorActionException e) {
                }
            }
        });
        submitButton.setEnabled(false);

        FrameLayout inputContainer = (FrameLayout) layout.findViewById(com.pridalia.notifi.R.id.input_view_container);
        inflateInputView(inflater, inputContainer);

        return layout;
    }
}
