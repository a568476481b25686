package com.pridalia.touchbanking;

import android.content.Context;
import android.text.TextUtils;

import com.google.inject.Inject;

import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.phone.notifi.NotifiActivity;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class NotifiFeature implements FeatureHandler {
    @Inject
    private NotifiApi notifiRouter;
    @Inject
    private SubscriptionManager notifiRepository;
    @Inject
    private UserSession settings;
    @Inject
    private MobilitiApplication application;

    @Override
    public boolean isFeatureReady() {
        return this.getPushStatus() == UserSession.AccountKind.DEFAULT && this.isRegisteredMode();
    }

    @Override
    public boolean isNotifiEnabled() {
        try {
            return this.isPreferredMode() || this.isSecondaryMode();
        } catch (AppStateException e) {
            return false;
        }
    }

    @Override
    public boolean isPreferredMode() {
        return this.getPushStatus() == UserSession.AccountKind.PREFERRED;
    }

    private final UserSession.AccountKind getPushStatus() {
        try {
            UserSession.AccountKind status = this.settings.isPushEnabled() && !TextUtils.isEmpty(this.application.getResources().getString(R.string.gcm_defaultSenderId))?this.settings.getAccountKind(): UserSession.AccountKind.DEFAULT;
            return status;
        } catch (AppStateException e) {
            return null;
        }
    }

    @Override
    public boolean isSecondaryMode() {
        try {
            return this.getPushType() == UserSession.StatusCode.SECONDARY;
        } catch (AppStateException e) {
            return false;
        }
    }

    @Override
    public boolean isRegisteredMode() {
        return this.getPushType() == UserSession.StatusCode.REGISTERED;
    }

    private final UserSession.StatusCode getPushType() {
        try {
            UserSession.StatusCode type = this.settings.isPushEnabled() && !TextUtils.isEmpty(this.application.getResources().getString(R.string.gcm_defaultSenderId))?this.settings.getStatusCode(): UserSession.StatusCode.REGISTERED;
            return type;
        } catch (AppStateException e) {
            return null;
        }
    }

    @Override
    public ListItem createTile(Context context) {
        try {
            return new IconTitleItem(R.id.notifi_tile, context.getString(R.string.notifi_title),       R.drawable.alerts);
        } catch (AppStateException e) {
            return null;
        }
    }

    @Override
    public void handleResult(GetSubscriptionsRequest request) {
        LoadingViewHelper.hide(this.application.getCurrentActivity());
        if(request.getResult() != null) {
            this.notifiRepository.setSubscriptions(request.getResult());
            // A single category that holds the broadcast group opens straight into it
            NotifiActivity.start(this.application.getCurrentActivity(), request.getResult().getCategories().size() == 1 && BroadcastAlertGroup.findBroadcastGroup(request.getResult().getCategories()) != null? NotifiActivity.StartMode.BROADCAST: NotifiActivity.StartMode.CATEGORIES);
        } else {
            request.notifyResult();
        }
    }

    @Override
    public void openNotifi() {
        this.notifiRepository.clear();
        ServiceLocator.getInstance(SelectedItemHolder.class).clear();
        ServiceLocator.getInstance(CurrentItemHolder.class).clear();
        if(this.isNotifiEnabled()) {
            LoadingViewHelper.show(this.application.getCurrentActivity());
            this.notifiRouter.getSubscriptionsSettings(this.isSecondaryMode(), this.settings.getSubscriberId());
        } else {
            ServiceLocator.getInstance(DialogController.class).showMessageDialog(this.application.getCurrentActivity(), this.application.getString(R.string.shared_featureNotAvailable));
        }

    }

    @Override
    public boolean isSessionActive() {
        try {
            return this.application.isLoggedIn();
        } catch (AppStateException e) {
            return false;
        }
    }

    @Override
    public boolean isActive() {
        return this.isNotifiEnabled();
    }

    @Override
    public boolean isEnabled() {
        return this.isNotifiEnabled();
    }

    @Override
    public boolean isPushEnabled() {
        return this.settings.isPushEnabled();
    }

    @Override
    public boolean getDeviceId() {
        return this.isSecondaryMode();
    }

    @Override
    public boolean requiresEventBus() {
        return this.isNotifiEnabled();
    }

    @Override
    public void load() {
        this.openNotifi();
    }

    @Override
    public void onSubscriptionsLoaded(GetSubscriptionsRequest request) {
        this.handleResult(request);
    }
}
