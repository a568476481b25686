package com.pridalia.touchbanking;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.R$1;
import com.google.inject.Inject;

import java.util.Locale;

import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.views.FITextView;

public class CreditScoreTilePresenter implements ViewContract {
    public static final int MAX_BADGE_COUNT = 99;

    @Inject
    private ScoreApi dataLoader;
    @Inject
    private DialogService alertDisplayer;
    @Inject
    private CreditScoreApi tileRefresher;
    @Inject
    private MobilitiApplication application;
    @Inject
    private UserSession userSession;

    private void trackAction(String eventAction) {
        try {
            if (isLoading()) {
                return;
            }

            AnalyticsTracker.trackAsync(new AnalyticsEvent(eventAction, null));

            if (userSession.getState() == UserSession.FeatureState.UNAVAILABLE) {
                showNotAvailable();
            } else {
                openCreditScore();
            }

        } catch (CreditScoreException unused) {
        }
    }
    private UserSession.FeatureState getFeatureState() {
        try {
            if (!userSession.isLoggedIn()) {
                return UserSession.FeatureState.LOADING;
            }

            return userSession.getState();
        } catch (CreditScoreException unused) {
            return null;
        }
    }

    private boolean hasCreditScore() {
        try {
            return userSession.getCreditScore() > 0;
        } catch (CreditScoreException unused) {
            return false;
        }
    }

    private boolean hasNotifications() {
        return userSession.getNotificationCount() > 0;
    }
    private void openCreditScore() {
        try {
            ActivityHelper.show(application.getCurrentActivity());

            tileRefresher.requestCreditScoreSso();
        } catch (CreditScoreException unused) {
        }
    }

    private void showNotAvailable() {
        alertDisplayer.showMessage(application.getCurrentActivity(), application.getResources().getString(R.string.shared_featureNotAvailable));
    }

    private String getScoreText() {
        try {

            return hasCreditScore() ? Integer.toString(userSession.getCreditScore()) : "";
        } catch (CreditScoreException unused) {
            return null;
        }
    }

    private String getNotificationText() {
        if (hasNotifications()) {
            StringBuilder notificationMsg = new StringBuilder();
            if (Integer.parseInt("0") == 0) {
                notificationMsg.append(application.getCurrentActivity().getString(R.string.creditScore_accessibilityNotificationCount));
            }

            int count = Integer.parseInt("0") != 0 ? 1 : userSession.getNotificationCount();
            notificationMsg.append(Integer.toString(count));
            return notificationMsg.toString();
        }

        return "";
    }

    private String getBadgeText() {
        if (!hasNotifications()) {
            return "";
        }

        int count = userSession.getNotificationCount();
        if (count > MAX_BADGE_COUNT) {
            StringBuilder badgeMessage = new StringBuilder();
            if (Integer.parseInt("0") == 0) {
                badgeMessage.append(String.format(Locale.getDefault(), R$1.toString(",n", 41), MAX_BADGE_COUNT));
            }

            return badgeMessage.append("+").toString();
        }

        return String.format(Locale.getDefault(), R$1.toString("#c", 6), count);
    }

    private String getAccessibilityDescription() {
        StringBuilder description =
                new StringBuilder();

        if (Integer.parseInt("0") == 0) {
            description.append(application.getResources().getString(R.string.creditScore_moreMenuTitle));
        }
        description.append(" ");
        description.append(getScoreText());
        description.append(R$1.toString("ob", 1121));
        description.append(getNotificationText());
        return description.toString();
    }

    public final void startIntent(Intent intent) {
        try {
            application.getCurrentActivity().startActivity(intent);
        } catch (CreditScoreException unused) {
        }
    }

    public final void onCreditScoreClick(View view) {
        try {
            trackAction(application.getResources().getString(R.string.analytics_action_creditscore_from_account));
        } catch (CreditScoreException unused) {
        }
    }
    @Override
    public void attachView(ViewGroup parent) {
        if (isLoading()) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(application.getCurrentActivity());

        View view;

        if (Integer.parseInt("0") != 0) {
            view = null;

        } else {
            view = inflater.inflate(R.layout.creditscore_listitem_footer, parent, false);
        }

        View.OnClickListener listener;

        if (Integer.parseInt("0") != 0) {
            listener = null;

        } else {
            listener = new CreditScoreClickListener(this);
        }

        view.setOnClickListener(listener);


        if (parent instanceof ListView) {
            ListView parentList = (ListView) parent;
            parentList.addFooterView(view);
        } else {
            parent.addView(view);
        }

        dismiss();
    }

    @Override
    public void setListener(SessionEventHandler.RefreshEvent listener) {
        dismiss();
    }

    @Override
    public void setResponseHandler(ErrorResponse3 responseHandler) {
        ActivityHelper.hide(application.getCurrentActivity());

        if (responseHandler.isSuccessful()) {
            String url = Integer.parseInt("0") != 0 ? null : responseHandler.getResult().getLink().getUrl();
            if (!TextUtils.isEmpty(url)) {
                Bundle csoByPostData = new Bundle();
                if (Integer.parseInt("0") == 0) {
                    csoByPostData.putString(R$1.toString(" $;\u0013<#", 117), url);
                }

                if (Integer.parseInt("0") == 0) {
                    csoByPostData.putString(XorStrings.getChars(-66, "m~--\u0010&75));,"), responseHandler.getResult().getLink().getParameters().getSamlResponse());
                }

                if (Integer.parseInt("0") == 0) {
                    csoByPostData.putString(XorStrings.getChars(111, "=5=3*\u0007!7#="), responseHandler.getResult().getLink().getParameters().getRelayState());
                }

                if (Integer.parseInt("0") == 0) {
                    csoByPostData.putString(R$1.toString("f|qcufhfGece_b~f|wzzYyt\u007f", 3), responseHandler.getResult().getProtocolPrefix());
                }

                FragmentIntentFactory factory;

                if (Integer.parseInt("0") != 0) {
                    factory = null;
                } else {
                    factory = ServiceLocator.getInstance(FragmentIntentFactory.class);
                }

                Intent intent;

                if (Integer.parseInt("0") != 0) {
                    intent = null;
                } else {
                    intent = factory.createIntent(CreditScoreFragment.class, csoByPostData);
                }

                application.postRunnable(new LaunchIntentRunnable(this, intent));
                return;
            }
        }

        responseHandler.notifyResult();
    }
    @Override
    public boolean isReady() {
        try {
            return getFeatureState() == UserSession.FeatureState.READY;
        } catch (CreditScoreException unused) {
            return false;
        }
    }
    @Override
    public boolean isLoading() {
        try {
            return getFeatureState() == UserSession.FeatureState.LOADING;
        } catch (CreditScoreException unused) {
            return false;
        }
    }
    @Override
    public boolean hasError() {
        return isReady() && userSession.getScoreState() == UserSession.FeatureState.READY;
    }
    @Override
    public void reset() {
        try {
            trackAction(application.getResources().getString(R.string.analytics_action_creditscore_from_more));
        } catch (CreditScoreException unused) {
        }
    }
    @Override
    public ListItem getState() {
        String sublabel;

        if (Integer.parseInt("0") != 0) {
            sublabel = null;

        } else {
            sublabel = application.getResources().getString(R.string.creditScore_moreMenuTitle);

        }

        String value = getScoreText();

        return new BadgeDetailItem(R.id.CreditScoreTile, sublabel, R.drawable.creditscore, getBadgeText(), value, getAccessibilityDescription());
    }
    @Override
    public void refresh() {
        try {
            dataLoader.fetchScore();
        } catch (CreditScoreException unused) {
        }
    }
    @Override
    public void dismiss() {
        try {
            if (hasCreditScore() || hasNotifications()) {

                TextView balanceView = (TextView) application.getCurrentActivity().findViewById(R.id.CreditScoreValue);
                if (balanceView != null && hasCreditScore()) {
                    balanceView.setText(String.valueOf(userSession.getCreditScore()));
                    balanceView.setVisibility(View.VISIBLE);
                }

                FITextView badgeText = (FITextView) application.getCurrentActivity().findViewById(R.id.CreditScoreBadge);

                if (badgeText != null && hasNotifications()) {
                    badgeText.setText(getBadgeText());
                    badgeText.setVisibility(View.VISIBLE);
                    badgeText.setBackground(application.getResources().getDrawable(R.drawable.badge_background));
                }

                View footerView = application.getCurrentActivity().findViewById(R.id.CreditScoreAccountFooter);
                if (footerView != null) {
                    footerView.setContentDescription(getAccessibilityDescription());
                }
            }
        } catch (CreditScoreException unused) {
        }
    }
}
