/*
 * Shows the confirmation screen after a remote check deposit. It is built from the deposit, an
 * optional immediate-funds offer and optional spending limits passed in the activity's intent
 * extras. onCreateView fills the toolbar with the formatted amount and the destination account,
 * and adds the offer's fee and disclosure text when an offer is present. The two buttons and the
 * back key lead either to a new deposit or to the main screen. When the injected rating prompt is
 * running, they show the prompt first and record the chosen path in ratingPrompted. The prompt's
 * closed event arrives through the event bus only between onStart and onStop, and it then finishes
 * the activity and starts the recorded destination.
 */
package nz.co.lorvario.phone.deposit.remotedepositcheck.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.accounts.AccountsRepository;
import com.pridalia.accounts.models.Account;
import com.pridalia.accounts.ui.AccountView;
import com.pridalia.touchbanking.AccountDisplayMode;
import com.pridalia.touchbanking.AppRatingPrompt;
import com.pridalia.touchbanking.BaseFragment6;
import com.pridalia.touchbanking.CurrencyFormatter2;
import com.pridalia.touchbanking.DepositOffer;
import com.pridalia.touchbanking.DepositRequest;
import com.pridalia.touchbanking.EventBusManager;
import com.pridalia.touchbanking.EventTracker;
import com.pridalia.touchbanking.Fee;
import com.pridalia.touchbanking.LaunchTarget;
import com.pridalia.touchbanking.LimitViewBinder;
import com.pridalia.touchbanking.MonetaryAmount;
import com.pridalia.touchbanking.R;
import com.pridalia.touchbanking.ReservedFlowExceptionEight;
import com.pridalia.touchbanking.DepositResultDepositListener;
import com.pridalia.touchbanking.DepositResultViewAccountsListener;
import com.pridalia.touchbanking.DepositResultRunnable;
import com.pridalia.touchbanking.SpendingLimits;
import com.pridalia.touchbanking.StringDecoder;
import com.pridalia.touchbanking.TrackingEvent;
import com.pridalia.touchbanking.ViewStyler;
import com.google.inject.Inject;

import java.io.Serializable;
import java.util.List;

import nz.co.lorvario.phone.deposit.remotedepositcheck.NewDepositActivity;
import nz.co.lorvario.phone.main.MainActivity;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.views.FIAppCompatButton;
import nz.co.lorvario.toolkit.ui.views.OnBackListener;

import org.greenrobot.eventbus.Subscribe;

public class DepositResultFragment extends BaseFragment6 implements OnBackListener
{
    public static final String depositKey = "deposit";
    public static final String immediateFundOfferKey = "immediateFundOffer";
    public static final String depositLimitsKey = "depositLimits";
    /**
     * Read from the intent in onCreateView. Its account id and amount feed the account view and
     * toolbar, so it must be set before those run.
     */
    private DepositRequest deposit;
    /**
     * Null when no immediate-funds offer was passed. A non-null value switches the screen to the
     * fee and disclosure variant.
     */
    private DepositOffer immediateFundOffer;
    /**
     * True when the rating prompt was shown from the new-deposit path, so onRatingEvent opens a
     * new deposit instead of the main screen. It is saved and restored across recreation.
     */
    private boolean ratingPrompted;

    @Inject
    private AppRatingPrompt ratingPrompt;
    @Inject
    private EventBusManager eventBus;

    /**
     * Starts a fresh deposit flow, clearing activities above NewDepositActivity and finishing this
     * one. If the rating prompt is still running, the prompt is shown instead and ratingPrompted
     * is set, so onRatingEvent opens the new deposit once the prompt closes.
     */
    private void goToNewDeposit()
    {
        try
        {
            if (this.ratingPrompt.isRunning())
            {
                this.ratingPrompted = true;
                showRatingPrompt();
            }
            else
            {
                startActivity(new Intent(getContext(), NewDepositActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                getActivity().finish();
            }
        }
        catch (ReservedFlowExceptionEight e)
        {
        }
    }

    /**
     * Works like goToNewDeposit but targets the main screen. ratingPrompted is left untouched, so
     * a prompt shown from here leads to MainActivity with the default launch target once it
     * closes.
     */
    private void goToMainScreen() {
        if (ratingPrompt.isRunning()) {
            showRatingPrompt();
        } else {
            startActivity((Integer.parseInt("0") != 0 ? null : MainActivity.newIntent(getContext(), LaunchTarget.DEFAULT)).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            getActivity().finish();
        }
    }

    /**
     * Logs the prompt analytics event, then stops the prompt. The navigation that follows comes
     * from the PromptClosedEvent handled in onRatingEvent.
     */
    private void showRatingPrompt()
    {
        try
        {
            EventTracker.trackAsync(new TrackingEvent(getString(R.string.analytics_app_rating_prompt)));
            this.ratingPrompt.stop();
        }
        catch (ReservedFlowExceptionEight e)
        {
        }
    }

    /**
     * Looks up the deposit's destination account through the service locator and binds it to the
     * account view in the default click mode, then reveals the pending-deposit layout.
     */
    private void showDepositAccount(View view)
    {
        try
        {
            Object repository = ServiceLocator.getInstance(AccountsRepository.class);
            Account account = Integer.parseInt("0") != 0 ? null
                    : ((AccountsRepository)repository).getAccountByAccountId(this.deposit.getAccountId());
            AccountView accountView = (AccountView)view.findViewById(R.id.DepositToAccount);
            if (Integer.parseInt("0") == 0)
            {
                accountView.setAccount(account, AccountDisplayMode.AccountClickListener.DEFAULT, false);
            }
            view.findViewById(R.id.DepositPendingLayout).setVisibility(View.VISIBLE);
        }
        catch (ReservedFlowExceptionEight e)
        {
        }
    }

    /**
     * Delivered by the event bus when the rating prompt closes. A true ratingPrompted means the
     * user had asked for another deposit; otherwise the main screen opens. Both branches clear
     * activities above the target and finish the host activity.
     */
    @Subscribe
    public void onRatingEvent(AppRatingPrompt.PromptClosedEvent event)
    {
        Intent intent;
        if (this.ratingPrompted)
        {
            intent = new Intent(getContext(), NewDepositActivity.class);
            if (Integer.parseInt("0") == 0)
            {
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        }
        else
        {
            intent = Integer.parseInt("0") != 0 ? null : MainActivity.newIntent(getContext(), LaunchTarget.DEFAULT);
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        getActivity().finish();
    }

    /**
     * After the base class has filled the list, adds the shrinkable deposit container id paired
     * with true.
     */
    @Override
    public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> refresh)
    {
        try
        {
            super.onVisibilitiesChanged(refresh);
            refresh.add(new Pair(Integer.valueOf(R.id.shrinkable_deposit_container), Boolean.valueOf(true)));
        }
        catch (ReservedFlowExceptionEight e)
        {
        }
    }

    /**
     * Navigates first and then records the deposit-started event, so the event is logged even when
     * the rating prompt intercepts the navigation.
     */
    public final void onDepositClicked(View view)
    {
        try
        {
            goToNewDeposit();
            EventTracker.trackAsync(new TrackingEvent(getString(R.string.analytics_action_deposit_started), null));
        }
        catch (ReservedFlowExceptionEight e)
        {
        }
    }

    /**
     * Same order as onDepositClicked: navigate or show the prompt, then log the view-my-accounts
     * event.
     */
    public final void onViewAccountsClicked(View button)
    {
        try
        {
            goToMainScreen();
            EventTracker.trackAsync(new TrackingEvent(getString(R.string.analytics_action_deposit_view_my_accounts), null));
        }
        catch (ReservedFlowExceptionEight e)
        {
        }
    }

    /**
     * Returns true to consume the back press unless the caught exception is thrown. With the
     * prompt running it marks the new-deposit path and shows the prompt; otherwise it delegates to
     * goToNewDeposit, which checks the prompt again.
     */
    @Override
    public boolean onBackButtonClicked()
    {
        try
        {
            if (this.ratingPrompt.isRunning())
            {
                this.ratingPrompted = true;
                showRatingPrompt();
            }
            else
            {
                goToNewDeposit();
            }
            return true;
        }
        catch (ReservedFlowExceptionEight e)
        {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Restores ratingPrompted after recreation, so a prompt that closes later still routes
        // correctly. It defaults to false.
        if (savedInstanceState != null)
        {
            this.ratingPrompted = savedInstanceState.getBoolean(StringDecoder.getChars(48, ""), false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without attaching; the fragment framework adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_deposit_confirm, container, false);
        FragmentActivity activity;
        if (Integer.parseInt("0") != 0)
        {
            view = null;
            activity = null;
        }
        else
        {
            activity = getActivity();
        }
        // The launching intent must carry the deposit extra, because the deposit's amount is read
        // further down without a null check.
        Bundle extras = activity.getIntent().getExtras();
        if (extras != null)
        {
            Serializable serializable = extras.getSerializable(StringDecoder.getChars(133, ""));
            if (Integer.parseInt("0") == 0)
            {
                this.deposit = (DepositRequest)serializable;
            }
            this.immediateFundOffer = (DepositOffer)extras.getSerializable(R$1.toString("", 120));
            SpendingLimits localSpendingLimits = (SpendingLimits)extras.getSerializable(R$1.toString("", 6));
            // The limits section stays hidden unless limits were passed and LimitViewBinder
            // reports that it bound them into the view.
            if (localSpendingLimits != null && LimitViewBinder.bindLimits(view, localSpendingLimits))
            {
                view.findViewById(com.firstharrisonbank.mobile.R.id.DepositLimits).setVisibility(View.VISIBLE);
            }
        }
        // The generic left button is hidden. The view-accounts button in the same place is styled,
        // shown and given a listener that holds this fragment.
        View leftButton = view.findViewById(R.id.DepositsButtonLeft);
        if (Integer.parseInt("0") == 0)
        {
            leftButton.setVisibility(View.GONE);
            leftButton = view.findViewById(R.id.DepositsViewAccountsButtonLeft);
        }
        FIAppCompatButton viewAccountsButton = (FIAppCompatButton)leftButton;
        ViewStyler.applyPrimaryRipple(viewAccountsButton);
        if (Integer.parseInt("0") == 0)
        {
            viewAccountsButton.setVisibility(View.VISIBLE);
        }
        viewAccountsButton.setOnClickListener(new DepositResultViewAccountsListener(this));
        // The right button is styled, relabelled for another deposit and given its own listener
        // holding this fragment.
        View rightButton = Integer.parseInt("0") != 0 ? null : view.findViewById(R.id.DepositsButtonRight);
        FIAppCompatButton button = (FIAppCompatButton)rightButton;
        ViewStyler.applyPrimaryRipple(button);
        if (Integer.parseInt("0") == 0)
        {
            button.setText(getString(com.pridalia.sso.R.string.deposit_captureResultAnotherDepositButton));
        }
        button.setOnClickListener(new DepositResultDepositListener(this));
        LinearLayout toolbarLayout = (LinearLayout)(Integer.parseInt("0") != 0 ? null
                : view.findViewById(com.pridalia.sso.R.id.RootAppbarLayout));
        if (Integer.parseInt("0") == 0)
        {
            // Success theme with an empty title; the toolbar's primary and secondary text views
            // carry the header and the amount instead.
            setupToolbar(view, true, false, com.pridalia.sso.R.style.ToolbarSuccessTheme);
        }
        setTitleText("");
        TextView primaryText = (TextView)(Integer.parseInt("0") != 0 ? null
                : toolbarLayout.findViewById(com.pridalia.sso.R.id.toolbar_primary_text));
        View secondaryView = null;
        if (Integer.parseInt("0") == 0)
        {
            primaryText.setText(getString(com.pridalia.sso.R.string.deposit_captureResultAmountHeader));
            secondaryView = view.findViewById(com.pridalia.sso.R.id.toolbar_secondary_text);
        }
        // The secondary text is made visible, then looked up again inside the toolbar layout, and
        // that view receives the amount.
        secondaryView.setVisibility(View.VISIBLE);
        secondaryView = toolbarLayout.findViewById(com.pridalia.sso.R.id.toolbar_secondary_text);
        TextView secondaryText;
        Context context;
        if (Integer.parseInt("0") != 0)
        {
            secondaryText = null;
            context = null;
        }
        else
        {
            secondaryText = (TextView)secondaryView;
            context = getContext();
        }
        // The raw number inside the deposit's MonetaryAmount, such as 250.0, goes through
        // CurrencyFormatter2 with the context, and the result is shown as it comes back.
        MonetaryAmount amount = this.deposit.getAmount();
        String amountText = Integer.parseInt("0") != 0 ? null
                : CurrencyFormatter2.formatCurrencyAmount(context, amount.getAmount());
        secondaryText.setText(amountText);
        View toolbarLayoutExtension = toolbarLayout.findViewById(com.pridalia.sso.R.id.toolbar_extension_layout);
        if (Integer.parseInt("0") == 0)
        {
            // Posted, so the runnable runs later on the UI thread rather than during inflation.
            toolbarLayoutExtension.post(new DepositResultRunnable(toolbarLayoutExtension));
        }
        EventTracker.track(new TrackingEvent(getString(R.string.analytics_state_deposit_result), null));
        // Runs after the toolbar setup and also depends on deposit being set.
        showDepositAccount(view);
        // With an immediate-funds offer, the default texts set above are overwritten. The header
        // switches to the immediate-funds wording, the label and amount are rewritten, the fee
        // line shows the offer's fee, the disclosure text is replaced and the pending status text
        // is hidden.
        if (this.immediateFundOffer != null)
        {
            View descriptionView = view.findViewById(R.id.fee_desclayout);
            if (Integer.parseInt("0") == 0)
            {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView = toolbarLayout.findViewById(com.pridalia.sso.R.id.toolbar_primary_text);
            }
            TextView primaryText1 = (TextView)descriptionView;
            View labelView = null;
            if (Integer.parseInt("0") == 0)
            {
                primaryText1.setText(getString(com.pridalia.sso.R.string.deposit_captureIMFResultAmountHeader));
                labelView = view.findViewById(R.id.DepositToLabel);
            }
            TextView labelText = (TextView)labelView;
            View secondaryView1 = null;
            if (Integer.parseInt("0") == 0)
            {
                labelText.setText(getString(com.pridalia.sso.R.string.deposit_lblDepositedTo));
                secondaryView1 = toolbarLayout.findViewById(com.pridalia.sso.R.id.toolbar_secondary_text);
            }
            TextView secondaryText1 = (TextView)secondaryView1;
            Context context1 = getContext();
            MonetaryAmount amount1 = Integer.parseInt("0") != 0 ? null : this.deposit.getAmount();
            String secondaryString1 = CurrencyFormatter2.formatCurrencyAmount(context1, amount1.getAmount());
            View feeView = null;
            if (Integer.parseInt("0") == 0)
            {
                secondaryText1.setText(secondaryString1);
                feeView = view.findViewById(R.id.funds_fee);
            }
            TextView feeLabelText = (TextView)feeView;
            Context context2 = getContext();
            // Formatted the same way as the deposit amount; the offer must carry a fee.
            Fee fee = Integer.parseInt("0") != 0 ? null : this.immediateFundOffer.getFee();
            String feeText = CurrencyFormatter2.formatCurrencyAmount(context2, fee.getAmount());
            View disclosureView = null;
            if (Integer.parseInt("0") == 0)
            {
                feeLabelText.setText(feeText);
                disclosureView = view.findViewById(R.id.DepositDisclosureMessage);
            }
            TextView disclosureText = (TextView)disclosureView;
            View ghostPendingMessage = null;
            if (Integer.parseInt("0") == 0)
            {
                disclosureText.setText(getString(com.pridalia.sso.R.string.deposit_captureIFResultDetailText));
                ghostPendingMessage = view.findViewById(R.id.DepositStatusText);
            }
            ghostPendingMessage.setVisibility(View.GONE);
            // Logged in addition to the general deposit-result event tracked earlier.
            EventTracker.track(new TrackingEvent(getString(R.string.analytics_state_immediate_deposit_result), null));
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        try
        {
            super.onSaveInstanceState(outState);
            // Persists ratingPrompted so onCreate can restore it after recreation.
            outState.putBoolean(StringDecoder.getChars(3, "sebcCmyexey"), ratingPrompted);
        }
        catch (ReservedFlowExceptionEight e)
        {

        }
    }

    @Override
    public void onStart()
    {
        try
        {
            super.onStart();
            // Registration lasts from onStart to onStop, so PromptClosedEvent is handled only
            // while the fragment is started.
            eventBus.register2(this);
        }
        catch (ReservedFlowExceptionEight e)
        {

        }
    }

    @Override
    public void onStop()
    {
        try
        {
            super.onStop();
            eventBus.unregister2(this);
        }
        catch (ReservedFlowExceptionEight e)
        {

        }
    }

    /**
     * Moves input focus to the view and sends an accessibility-focused event, so an active screen
     * reader announces it.
     */
    public static final void focusAndAnnounce(View view)
    {
        try
        {
            view.requestFocus();
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        }
        catch (ReservedFlowExceptionEight e)
        {

        }
    }

}
