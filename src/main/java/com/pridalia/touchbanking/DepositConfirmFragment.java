/*
 * Confirmation screen for a new deposit. onCreateView reads the deposit request and its response
 * from the host activity's intent extras, gets the presenter from ServiceLocator and passes it
 * this view, and inflates the layout, wiring the back and confirm buttons to listeners that call
 * onBackClick and onConfirmClick. The DepositStatusView methods it implements open the next
 * screen: a result screen, the immediate-fund screen, an error screen, or the MFA challenge. The
 * MFA challenge returns via onActivityResult into the fragment arguments, which onResume reads.
 * onStart and onStop register and unregister this fragment with EventRegistry2 and pass the same
 * lifecycle steps on to the presenter.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.accounts.AccountsRepository;
import com.pridalia.accounts.ui.AccountView;

import java.util.List;

import nz.co.lorvario.phone.deposit.remotedepositcheck.DepositLimitsErrorActivity;
import nz.co.lorvario.phone.deposit.remotedepositcheck.NewDepositActivity;
import nz.co.lorvario.phone.deposit.remotedepositcheck.NewDepositImmediateFundActivity;
import nz.co.lorvario.phone.deposit.remotedepositcheck.NewDepositResultActivity;
import nz.co.lorvario.phone.shared.components.challenge.SharedMfaActivity;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.views.FIAppCompatButton;

import org.greenrobot.eventbus.Subscribe;

public class DepositConfirmFragment extends BaseToolbarFragment implements DepositContracts.DepositStatusView {

    public static final String DEPOSIT_KEY = "deposit";
    public static final String POST_DEPOSIT_RESPONSE_KEY = "postDepositResponse";

    /**
     * Set in onCreateView; the click handlers, onResume, onStart and onStop all use it, so they
     * rely on onCreateView having run first.
     */
    private DepositContracts.ConfirmationPresenter presenter;
    /**
     * Stays null when the intent has no extras; a non-null immediate-fund offer on it turns on the
     * amount, fee and limits rows and makes dismiss return to NewDepositActivity.
     */
    private DepositResponse2 depositData;
    /**
     * Read from the intent extras; its amount and account id are dereferenced while building the
     * view, so the host must be started with it.
     */
    private DepositRequest deposit;

    /**
     * Looks the account up by the deposit's account id in the AccountsRepository and binds it to
     * the destination account view with the default click listener.
     */
    private void bindAccountView(View root) {
        ((AccountView) root.findViewById(R.id.DepositToAccount))
                .setAccount(ServiceLocator.getInstance(AccountsRepository.class).getAccountByAccountId(deposit.getAccountId()), AccountDisplayMode.AccountClickListener.DEFAULT, false);
    }

    /**
     * The empty arguments bundle gives onActivityResult a bundle to write into and onResume one to
     * read from.
     */
    public static DepositConfirmFragment newInstance() {
        DepositConfirmFragment fragment = new DepositConfirmFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * The presenter is told first; if onBack throws DepositConfirmAbortException the analytics
     * event is skipped and the exception ends here.
     */
    public final void onBackClick(View view) {
        try {
            presenter.onBack();
            AnalyticsTracker.trackAsync(new AnalyticsEvent(getString(R.string.analytics_action_confirm_deposit_back), null));
        } catch (DepositConfirmAbortException ignored) {
        }
    }

    @Override
    public void showDeposit(DepositRequest deposit) {
        // Passes the offer from depositData to the result screen, then finishes the host so back
        // does not return to confirmation.
        NewDepositResultActivity.launchWithError(getActivity(), deposit, depositData.getImmediateFundOffer());
        getActivity().finish();
    }

    @Override
    public void showDepositWithFee(DepositRequest deposit, SpendingLimits postDepositResponse) {
        // Null limits select the plain launch; otherwise the limits go to the result screen with
        // the deposit.
        if (postDepositResponse == null) {
            NewDepositResultActivity.launch(getActivity(), deposit);
        } else {
            NewDepositResultActivity.launchWithResult(getActivity(), deposit, postDepositResponse);
        }
        getActivity().finish();
    }

    @Override
    public void showDepositAccount(DepositRequest deposit, DepositResponse2 Depositresponse) {
        try {
            // Unlike showDeposit and showDepositWithFee, the host activity is left open behind the
            // immediate-fund screen.
            NewDepositImmediateFundActivity.launch(getActivity(), deposit, Depositresponse);
        } catch (DepositConfirmAbortException ignored) {
        }
    }

    @Override
    public void showError(ErrorResponse errorResponse) {
        // Starts the limits error screen with the error response as a serializable extra; the host
        // stays open underneath.
        Intent intent = new Intent(getActivity(), DepositLimitsErrorActivity.class);
        intent.putExtra(StringDecoder.getChars(6, "BbxfybxAgbyeaVfgye"), errorResponse);
        getActivity().startActivity(intent);
    }

    @Override
    public void showImage(ItemInfo itemInfo) {
        try {
            ServiceLocator.getInstance(DialogService.class).showItemInfo(getContext(), itemInfo);
        } catch (DepositConfirmAbortException ignored) {
        }
    }

    /**
     * onStart registers this fragment with EventRegistry2 and onStop unregisters it; a received
     * DepositStartEvent closes the screen through dismiss.
     */
    @Subscribe
    public void onEventReceived(DialogService.DepositStartEvent event) {
        dismiss();
    }

    @Override
    public void showMessage(String bundleKey, AuthChallenge error) {
        // Bundles the key, the challenge and the analytics state name for the MFA screen.
        Bundle extrasBundle = ResponseErrors.bundleWithExtras(bundleKey, error,
                getString(R.string.analytics_state_deposit_security_question), null);

        // Request code 4010 is the one onActivityResult matches; the challenge slides in from the
        // bottom while this screen has no exit animation.
        startActivityForResult(SharedMfaActivity.createIntent(getActivity(), extrasBundle),
                4010,
                ActivityOptions.makeCustomAnimation(getContext(), R.anim.bottom_slide_in, R.anim.no_animation).toBundle());
    }

    @Override
    public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> results) {
        try {
            super.onVisibilitiesChanged(results);
            // Appended after the superclass has filled the list, so the list passed in must be
            // mutable.
            results.add(new Pair<>(R.id.shrinkable_deposit_container, true));
        } catch (DepositConfirmAbortException ignored) {
        }
    }

    /**
     * hasFee is the flag the confirm listener was built with, true only when an immediate-fund
     * offer exists; the view argument is not used.
     */
    public final void onConfirmClick(boolean hasFee, View view) {
        try {
            presenter.setAccountSelected(hasFee, depositData);
        } catch (DepositConfirmAbortException ignored) {
        }
    }

    @Override
    public void onPrimary() {
        try {
            ActivityHelper.show(getActivity());
        } catch (DepositConfirmAbortException ignored) {
        }
    }

    @Override
    public void onSecondary() {
        try {
            ActivityHelper.hide(getActivity());
        } catch (DepositConfirmAbortException ignored) {
        }
    }

    @Override
    public void dismiss() {
        // CLEAR_TOP with SINGLE_TOP drops activities above an existing NewDepositActivity and
        // reuses that instance instead of creating a new one.
        if (depositData != null && depositData.getImmediateFundOffer() != null) {
            startActivity(new Intent(getContext(), NewDepositActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
        // Runs in both cases, so without an offer the screen simply closes.
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 4010 is consumed; a cancelled challenge or any
        // other request goes to the superclass.
        if (resultCode == Activity.RESULT_OK && requestCode == 4010) {
            // Store the challenge result extras in the fragment arguments
            getArguments().putBoolean(R$1.toString("%6*+\n.(", 99), true);
            // Merged after the flag is set, so an extra with the same key in the result would
            // overwrite it.
            getArguments().putAll(data.getExtras());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle extras = getActivity().getIntent().getExtras();
        // With no extras both fields stay null, yet deposit is dereferenced further down, so the
        // host must supply extras.
        if (extras != null) {
            deposit = (DepositRequest) extras.getSerializable(StringDecoder.getChars(159, "{eqmpmq"));
            depositData = (DepositResponse2) extras.getSerializable(StringDecoder.getChars(561, "a}``QsgwjsoNxmo//1&"));
        }

        // The presenter gets this view and the deposit before inflation, so it is ready before any
        // button can be clicked.
        presenter = ServiceLocator.getInstance(OnlineBankingPresenter.class);
        presenter.loadDeposit(this, deposit);
        View root = layoutInflater.inflate(R.layout.fragment_deposit_confirm, container, false);
        setupToolbarWithDefaultTheme(root, false, true);

        setTitleText(getString(R.string.deposit_captureConfirmTitle));

        FIAppCompatButton backButton = root.findViewById(R.id.DepositsButtonLeft);
        ButtonStyler.applySecondaryRipple(backButton);
        ViewUtilsKt.setButtonClickListener(backButton, new DepositConfirmBackListener(this));

        FIAppCompatButton confirmButton = root.findViewById(R.id.DepositsButtonRight);
        ButtonStyler.applyPrimaryRipple(confirmButton);
        // Computed from the immediate-fund offer alone; it reaches onConfirmClick as hasFee
        // through the listener.
        boolean hasDeposit = (depositData != null) && (depositData.getImmediateFundOffer() != null);
        ViewUtilsKt.setButtonClickListener(confirmButton, new DepositConfirmSecurityListener(this, hasDeposit));

        ((TextView) root.findViewById(R.id.toolbar_primary_text)).setText(getString(R.string.deposit_titleNewDepositHeaderConfirmDescription));

        TextView secondaryText = root.findViewById(R.id.toolbar_secondary_text);
        // The secondary toolbar text is made visible and then filled with the formatted deposit
        // amount.
        secondaryText.setVisibility(View.VISIBLE);

        ((TextView) root.findViewById(R.id.toolbar_secondary_text)).setText(LimitFormatter.formatCurrencyAmount(getContext(), deposit.getAmount().getAmount()));

        bindAccountView(root);

        AnalyticsTracker.track(new AnalyticsEvent(getString(R.string.analytics_state_new_deposit_confirm), null));

        // Shows the amount and fee rows, hides the disclosure message and sets the toolbar amount
        // again.
        if (depositData != null && depositData.getImmediateFundOffer() != null) {
            root.findViewById(R.id.amount_desclayout).setVisibility(View.VISIBLE);
            root.findViewById(R.id.fee_desclayout).setVisibility(View.VISIBLE);

            ((TextView) root.findViewById(R.id.amount_val)).setText(LimitFormatter.formatCurrencyAmount(getContext(), deposit.getAmount().getAmount()));

            ((TextView) root.findViewById(R.id.funds_fee)).setText(LimitFormatter.formatCurrencyAmount(getContext(), depositData.getImmediateFundOffer().getFee().getValue()));

            ((TextView) root.findViewById(R.id.toolbar_secondary_text)).setText(LimitFormatter.formatCurrencyAmount(getContext(), deposit.getAmount().getAmount()));

            root.findViewById(R.id.DepositDisclosureMessage).setVisibility(View.GONE);

            SpendingLimits limits = depositData.getLimits();

            // The null check short-circuits, so bindLimits runs only for present limits and the
            // section appears only when it returns true.
            if (limits != null && LimitViewBinder.bindLimits(root, limits)) {
                root.findViewById(com.firstharrisonbank.mobile.R.id.DepositLimits).setVisibility(View.VISIBLE);
            }
        }

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only when the arguments hold the flag as true; a null message key skips the
        // presenter call.
        if (getArguments() != null && getArguments().getBoolean(R$1.toString("evjkJnh", 1155), false)) {
            String bundleKey = ResponseErrors.popMessage(getArguments());
            if (bundleKey != null) {
                AuthChallenge errorInfo = ResponseErrors.popResponse(getArguments());
                presenter.showMessage(bundleKey, errorInfo);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration needs a kernel in ServiceLocator, but presenter.onStart2 runs either way.
        if (ServiceLocator.getKernel() != null) {
            ServiceLocator.getInstance(EventRegistry2.class).register2(this);
        }

        presenter.onStart2();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors onStart: unregister only when a kernel exists, then always stop the presenter.
        if (ServiceLocator.getKernel() != null) {
            ServiceLocator.getInstance(EventRegistry2.class).unregister2(this);
        }

        presenter.onStop2();
    }
}
