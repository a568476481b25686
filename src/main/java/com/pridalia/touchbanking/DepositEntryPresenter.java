/*
 * Decides what the check deposit entry screen shows. It looks at the session's product line,
 * account type, product type and enrollment, at whether a rear camera config exists, and at which
 * accounts have a given capability. start, stop and refresh each walk an ordered chain of tests
 * and call one ScreenCallbacks method, and start and refresh may also log analytics. setCallbacks
 * must be called first, because those methods use the stored listener directly. UserSession is
 * fetched from ServiceLocator on every check.
 */
package com.pridalia.touchbanking;

import android.content.Context;

import com.android.volley.R$1;
import com.pridalia.accounts.AccountsRepository;
import com.pridalia.accounts.models.Capabilities;
import com.google.inject.Inject;

import nz.co.lorvario.phone.deposit.remotedepositcheck.DepositImageCaptureActivity;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class DepositEntryPresenter implements DepositContracts.ScreenPresenter {
    private DepositContracts.ScreenCallbacks listener;
    private AnalyticsMessages depositRules;

    @Inject
    public DepositEntryPresenter(AnalyticsMessages depositRules) {
        this.depositRules = depositRules;
    }

    /**
     * True when the session's product line matches one fixed string, ignoring case.
     */
    private boolean isSpecialAccountType() {
        UserSession userSession;
        String str = null;

        if (Integer.parseInt("0") != 0) {
            userSession = null;
        } else {
            userSession = ServiceLocator.getInstance(UserSession.class);
        }

        String productLine;

        if (Integer.parseInt("0") != 0) {
            productLine = null;
        } else {
            productLine = userSession.getProductLine();
            str = R$1.toString("\b-)*\",", 99);
        }

        return productLine.equalsIgnoreCase(str);
    }

    private boolean isPremiumUser() {
        try {
            return UserSession.ProductType.PREMIUM == ServiceLocator.getInstance(UserSession.class).getProductType();
        } catch (DepositException2 unused) {
            return false;
        }
    }

    /**
     * True when DepositImageCaptureActivity finds a rear camera configuration for the application
     * Context. A DepositException2 gives false.
     */
    private boolean hasDepositCamera() {
        try {
            return DepositImageCaptureActivity.findRearCameraConfig(ServiceLocator.getInstance(Context.class)) != null;
        } catch (DepositException2 unused) {
            return false;
        }
    }

    /**
     * Both the product line and the account type must match their fixed strings, with case
     * ignored.
     */
    private boolean isPartnerAccount() {
        UserSession userSession;

        if (Integer.parseInt("0") != 0) {
            userSession = null;

        } else {
            userSession = ServiceLocator.getInstance(UserSession.class);
        }

        String productLine;

        if (Integer.parseInt("0") != 0) {
            productLine = null;

        } else {
            productLine = userSession.getProductLine();
        }

        return productLine.equalsIgnoreCase(XorStrings.getChars(40, "Nhfxi")) &&
                userSession.getAccountType().equalsIgnoreCase(XorStrings.getChars(4, "Pwsb"));
    }

    @Override
    public void setCallbacks(DepositContracts.ScreenCallbacks listener) {
        try {
            this.listener = listener;
        } catch (DepositException2 unused) {
        }
    }

    @Override
    public boolean isFeatureEnabled() {
        UserSession userSession;

        if (Integer.parseInt("0") != 0) {
            userSession = null;

        } else {
            userSession = ServiceLocator.getInstance(UserSession.class);
        }

        String productLine;

        if (Integer.parseInt("0") != 0) {
            productLine = null;

        } else {
            productLine = userSession.getProductLine();
        }

        // Returns false only when all three tests fail: product line, account type and
        // isSpecialAccountType. Any one match enables the feature.
        if (!productLine.equalsIgnoreCase(XorStrings.getChars(6, "Ru}l")) &&
                !userSession.getAccountType().equalsIgnoreCase(R$1.toString("E`fq", -79)) &&
                !isSpecialAccountType()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean isLoading() {
        UserSession userSession;
        boolean isEnrolled;

        if (Integer.parseInt("0") != 0) {
            userSession = null;
            isEnrolled = false;

        } else {
            userSession = ServiceLocator.getInstance(UserSession.class);
            isEnrolled = userSession.isEnrolled();
        }

        // Since && binds tighter than ||, this is (unrestricted and enrolled) or premium. A
        // restricted premium user gets true. An unrestricted user who is neither enrolled nor
        // premium gets false.
        return !EnrollmentUtils.isRestricted(userSession) && isEnrolled || isPremiumUser();
    }

    @Override
    public void start() {
        try {
            // The started event is logged before any branch, so every start records it, even when
            // the screen then finishes.
            AnalyticsTracker.trackAsync(new AnalyticsEvent(depositRules.getDepositStartedMessage()));

            // The first match wins. A partner account finishes the screen even with no camera, and
            // the capability lookup runs only when all earlier tests fail.
            if (isPartnerAccount()) {
                AnalyticsTracker.trackAsync(new AnalyticsEvent(depositRules.getRdcActivationMessage()));
                listener.finishScreen();

            } else if (isSpecialAccountType()) {
                listener.showLoading();
            } else if (!hasDepositCamera()) {
                listener.showSuccess();
            } else if (ServiceLocator.getInstance(AccountsRepository.class)
                    .getAccountsThatHaveCapability(Capabilities.REMOTE_DEPOSIT).isEmpty()) {
                listener.disableButton();
            } else {
                listener.showFailure();
            }
        } catch (DepositException2 unused) {
        }
    }

    @Override
    public void stop() {
        try {
            // Premium users skip the PERSON_TO_PERSON_TRANSFER lookup. Otherwise clearInput runs
            // when no account has that capability, and showRetry runs when some do.
            if (isPremiumUser()) {
                listener.hideLoading();
            } else if (ServiceLocator.getInstance(AccountsRepository.class)
                    .getAccountsThatHaveCapability(Capabilities.PERSON_TO_PERSON_TRANSFER)
                    .isEmpty()) {
                listener.clearInput();
            } else {
                listener.showRetry();
            }
        } catch (DepositException2 unused) {
        }
    }

    @Override
    public void refresh() {
        try {
            // Uses the same first two tests as start, but logs no started event. Every other case
            // enables the button without checking the camera or capabilities.
            if (isPartnerAccount()) {
                AnalyticsTracker.trackAsync(new AnalyticsEvent(depositRules.getRdcActivationMessage()));
                listener.finishScreen();
            } else if (isSpecialAccountType()) {
                listener.showLoading();
            } else {
                listener.enableButton();
            }
        } catch (DepositException2 unused) {
        }
    }
}
