/*
 * Groups the callback interfaces for the settings, balance, device auth and context views and for
 * presenters, plus one int constant. It holds no logic, so implementers supply every behaviour.
 * Three of the interfaces extend ResultHandler, PresenterBase and AuthContract.AuthView and so
 * inherit their members too.
 */
package com.pridalia.touchbanking;

import android.content.Context;

public class TouchBankingUiContracts {

    public interface SettingsViewCallbacks {
        void setSaveEnabled(boolean isEnabled);
        void showLoading();
        void hideLoading();
        void setSwitchState(boolean isChecked);
        void onSaveSuccess();
    }

    /**
     * Paired show and hide calls for progress sit next to three mutually distinct screen states:
     * accounts, error and settings.
     */
    public interface BalanceViewCallbacks extends ResultHandler {
        void showProgress();
        void hideProgress();

        void showAccounts();
        void showError();
        void showSettings();
        
    }

    public interface DeviceAuthViewCallbacks extends PresenterBase {
        void showDeviceToken(String dma_token);
        void showResult(final boolean success, final String message);
        void showError(String message);

    }

    public static final int RESULT_CODE = 1;


    public interface ContextViewCallbacks  extends AuthContract.AuthView{
        void showMessage(String failureTitle);
        Context getContext();

    }


    /**
     * Lifecycle hooks for an authentication attempt: start, success, error, cancel, fallback and
     * retry, plus an availability check.
     */
    public interface PresenterCallbacks {
        boolean isAvailable();

        void onAuthStart();

        void onAuthSuccess();

        void onAuthError();

        void onAuthCancel();

        void onFallback();

        void onRetry();
    }

}
