/*
 * Turns version-check results into an upgrade alert and later acts on that alert's payload.
 * handleMessage inspects a Credentials value and a Token value, picks the title, text and buttons
 * from BrandingStrings, and passes one ActionPayload to the callback's showScreen, returning
 * whether it did; both checkVersions overloads delegate to it. Afterwards handleError,
 * handlePayload and forwardPayload dispatch on the payload type: a transfer payload opens its URL
 * and a link payload launches an intent, either on a Context or through the callback. showError
 * and showDefaultError display a message dialog through the DialogController found with
 * ServiceLocator.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.volley.R$1;

import java.io.Serializable;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * Converts messages to dialog payloads and opens the links they carry.
 */
public class ErrorHandler {

    /**
     * Each argument is cast only when it is the payload subtype, so other Credentials or Token
     * values count as absent. The branches are checked in order: a short-link token beats
     * everything and shows the mandatory OS text; a transfer detail shows the mandatory app text
     * with an upgrade button; otherwise any transfer payload gets the optional app text with
     * upgrade and later buttons, ignoring a token; a token alone gets the optional OS text with
     * only a later button. Example: a plain LinkPayload together with a plain TransferPayload
     * takes the third branch.
     */
    public static boolean handleMessage(@Nullable Credentials noUpdate,
                                        @Nullable Token optionalUpdate, @NonNull BrandingStrings messages,
                                        @NonNull LoginContract.ResultCallback callback) {
        final Credentials.TransferPayload upgrade = noUpdate instanceof Credentials.TransferPayload
                ? (Credentials.TransferPayload) noUpdate : null;
        final Token.LinkPayload softUpdate = optionalUpdate instanceof Token.LinkPayload
                ? (Token.LinkPayload) optionalUpdate : null;
        final ActionPayload payload;
        if (softUpdate != null && softUpdate instanceof Token.ShortLinkPayload) {
            payload = new ActionPayload(messages.getUpdateRequiredTitle(),
                    resolveMandatoryText(softUpdate, messages));
        } else if (upgrade != null && upgrade instanceof Credentials.TransferDetail) {
            // setExtra attaches the transfer payload, which is the Serializable type that
            // handlePayload and forwardPayload turn into a URL.
            payload = new ActionPayload(messages.getUpdateRequiredTitle(),
                    resolveMandatoryText(upgrade, messages)).setTitle(messages.getUpgradeButtonText()).setExtra(upgrade);
        } else if (softUpdate != null && upgrade != null) {
            payload = new ActionPayload(messages.getUpdateAvailableTitle(),
                    resolveOptionalText(upgrade, messages)).setTitle(messages.getUpgradeButtonText()).setExtra(upgrade)
                    .setSubtitle(messages.getUpgradeLaterButtonText());
        } else if (softUpdate != null) {
            // No extra is set here, so this alert carries no transfer payload to act on.
            payload = new ActionPayload(messages.getUpdateAvailableTitle(),
                    resolveOptionalText(softUpdate, messages)).setSubtitle(messages.getUpgradeLaterButtonText());
        } else if (upgrade != null) {
            payload = new ActionPayload(messages.getUpdateAvailableTitle(),
                    resolveOptionalText(upgrade, messages)).setTitle(messages.getUpgradeButtonText()).setExtra(upgrade)
                    .setSubtitle(messages.getUpgradeLaterButtonText());
        } else {
            // Neither argument is a payload, so nothing is shown and the caller's start-up flow
            // continues.
            return false;
        }
        callback.showScreen(payload);
        return true;
    }

    /**
     * Shows the upgrade alert that the tenant's version checks call for.
     * @return true when an alert is shown, which stops the start-up flow
     */
    public static boolean checkVersions(@Nullable Credentials versionCheck, @Nullable Token osVersionCheck,
                                        @NonNull BrandingStrings messages, @NonNull LoginContract.ResultCallback view) {
        return handleMessage(versionCheck, osVersionCheck, messages, view);
    }

    /** The splash screen shows the alert when it can. */
    public static boolean checkVersions(@Nullable Credentials versionCheck, @Nullable Token osVersionCheck,
                                        @NonNull BrandingStrings messages, @NonNull Contracts.LoginView view) {
        // Returns false without showing anything when the view does not also implement
        // ResultCallback; the && skips handleMessage in that case.
        return view instanceof LoginContract.ResultCallback
                && handleMessage(versionCheck, osVersionCheck, messages, (LoginContract.ResultCallback) view);
    }

    /** The alert's primary button: follows the payload's link. */
    public static void handleError(@NonNull Context context, @NonNull Serializable payload) {
        handlePayload(context, payload);
    }

    public static void handleError(@NonNull Contracts.LoginView view, @NonNull Serializable payload) {
        // A view that is not a Context is ignored silently.
        if (view instanceof Context) {
            handlePayload((Context) view, payload);
        }
    }

    public static void showError(@NonNull Context context, String message) {
        ServiceLocator.getInstance(DialogController.class).showMessageDialog(context, message);
    }

    public static void showDefaultError(@NonNull Context context) {
        showError(context, context.getString(com.pridalia.login.R.string.shared_errSystemGeneral));
    }

    /**
     * Payloads of any other Serializable type are ignored.
     */
    @SuppressWarnings("NonBooleanMethodNameMayNotStartWithQuestion")
    public static void handlePayload(@NonNull Context context, @NonNull Serializable payload) {
        if (payload instanceof Credentials.TransferPayload) {
            openUrl(context, ((Credentials.TransferPayload) payload).getUrl());
        } else if (payload instanceof Token.LinkPayload) {
            launchIntent(context);
        }
    }

    /**
     * Same dispatch as handlePayload, but the callback does the navigation, so no Context is
     * needed; a RequestException from either call is swallowed.
     */
    public static void forwardPayload(@NonNull LoginContract.ResultCallback callback,
                                      @NonNull Serializable payload) {
        try {
            if (payload instanceof Credentials.TransferPayload) {
                callback.openUrl(((Credentials.TransferPayload) payload).getUrl());
            } else if (payload instanceof Token.LinkPayload) {
                callback.launchIntent();
            }
        } catch (RequestException exception) {
        }
    }

    public static void openUrl(@NonNull Context context, @NonNull String url) {
        final Intent intent = AndroidFacade.createViewUriIntent(url);
        // Resolvability is checked on the intent AndroidFacade builds for the URL; when no
        // activity can handle it, the general system error dialog is shown instead of starting
        // one.
        if (AndroidFacade.isIntentResolvable(context, intent)) {
            context.startActivity(new Intent(R$1.toString("", 3021), Uri.parse(url)));
        } else {
            showDefaultError(context);
        }
    }

    public static void launchIntent(@NonNull Context context) {
        try {
            context.startActivity(new Intent(R$1.toString("", 55)));
        } catch (RequestException exception) {
        }
    }

    /**
     * Uses the payload's own title when it has one, otherwise the branding's mandatory app upgrade
     * text; a RequestException from getTitle yields null text.
     */
    private static String resolveMandatoryText(@NonNull Credentials.TransferPayload upgrade,
                                               @NonNull BrandingStrings messages) {
        try {
            final String title = upgrade.getTitle();
            return title == null ? messages.getMandatoryAppUpgradeMessage() : title;
        } catch (RequestException exception) {
            return null;
        }
    }

    /**
     * Same fallback for an OS link: its title, else the mandatory OS upgrade text, with no
     * exception handling.
     */
    private static String resolveMandatoryText(@NonNull Token.LinkPayload softUpdate, @NonNull BrandingStrings messages) {
        final String title = softUpdate.getTitle();
        return title == null ? messages.getMandatoryOsUpgradeMessage() : title;
    }

    /**
     * Optional counterpart: the payload title, else the optional app upgrade text, and null on
     * RequestException.
     */
    private static String resolveOptionalText(@NonNull Credentials.TransferPayload upgrade,
                                              @NonNull BrandingStrings messages) {
        try {
            final String title = upgrade.getTitle();
            return title == null ? messages.getOptionalAppUpgradeMessage() : title;
        } catch (RequestException exception) {
            return null;
        }
    }

    /**
     * The payload title, else the optional OS upgrade text.
     */
    private static String resolveOptionalText(@NonNull Token.LinkPayload softUpdate, @NonNull BrandingStrings messages) {
        final String title = softUpdate.getTitle();
        return title == null ? messages.getOptionalOsUpgradeMessage() : title;
    }

}
