/*
 * Shows the bank list in the main content container on first creation and routes the buttons of a
 * full-screen alert: the primary action passes the alert's extra info to ErrorHandler, and the
 * secondary action swaps in the login form. Back presses are handed to DialogService, and each
 * resume asks the controller to show its startup dialogs. A BalanceFlowExceptionD thrown by any of
 * these calls is swallowed, so the activity stays on its current screen.
 */
package nz.co.lorvario.phone.login;

import android.os.Bundle;

import com.pridalia.touchbanking.BaseDraggableActivity;
import com.pridalia.touchbanking.BalanceFlowExceptionD;
import com.pridalia.touchbanking.BankListFragment;
import com.pridalia.touchbanking.DialogService;
import com.pridalia.touchbanking.ErrorHandler;
import com.pridalia.touchbanking.FragmentNavigator;
import com.pridalia.touchbanking.FullScreenAlertFragment;
import com.pridalia.touchbanking.LoginFragment;
import com.pridalia.touchbanking.R;
import com.pridalia.touchbanking.TouchBankingController;
import com.google.inject.Inject;

import java.io.Serializable;

public class ChooseFIActivity extends BaseDraggableActivity implements FullScreenAlertFragment.FullScreenAlertListener {
    @Inject
    private TouchBankingController controller;
    @Inject
    private DialogService dialogService;

    @Override
    public void onPrimaryAction(Serializable additionalInfo) {
        try {
            // The alert's Serializable payload is passed through unchanged, so the error handler
            // decides what the primary button does for each kind of alert.
            ErrorHandler.handleError(this, additionalInfo);
        } catch (BalanceFlowExceptionD ex) {
            // ignored
        }
    }

    @Override
    public void onSecondaryAction(Serializable additionalInfo) {
        try {
            // Uses replaceFragment rather than the no-back-stack variant used at startup, so the
            // login form is swapped in over the bank list.
            FragmentNavigator.replaceFragment(getSupportFragmentManager(), LoginFragment.newInstance(), R.id.main_content);
        } catch (BalanceFlowExceptionD ex) {
            // ignored
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // The default back behaviour is never called here, so whether back closes the activity
            // is up to DialogService.
            dialogService.handleBack(this);
        } catch (BalanceFlowExceptionD ex) {
            // ignored
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // already in main_content, and adding another would duplicate it.
        if (savedInstanceState == null) {
            BankListFragment bankList = BankListFragment.newInstance();
            FragmentNavigator.replaceFragmentNoBackStack(getSupportFragmentManager(), bankList, R.id.main_content);
        }
    }

    @Override
    public void onResume() {
        try {
            // super.onResume sits inside the try, so an exception from it also skips the startup
            // dialogs instead of crashing.
            super.onResume();
            controller.showStartupDialogs(this);
        } catch (BalanceFlowExceptionD ex) {
            // ignored
        }
    }
}
