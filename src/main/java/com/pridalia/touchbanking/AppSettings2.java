package com.pridalia.touchbanking;

import com.google.inject.Inject;

import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.toolkit.core.MobilitiDataAdapter;

/**
 * Application-level flags: logged-in state, the bank's affiliation, and the two chat feature
 * switches (FeatureGate). Stand-in: the tree names no setting keys for the chat switches, so they
 * are read under blank keys (as AppSettings' blanked keys) and stay off until the keys are known.
 */
public class AppSettings2 {

    public static final String PRIMARY_FEATURE_KEY = "";
    public static final String SECONDARY_FEATURE_KEY = "";

    @Inject
    private MobilitiApplication application;
    @Inject
    private MobilitiDataAdapter dataAdapter;

    public boolean isLoggedIn() {
        return application.isLoggedIn();
    }

    /** The affiliation of the logged-in user's bank (FDIC or NCUA). */
    public String getAffiliationType() {
        return application.getCurrentUser() != null ? application.getCurrentUser().getAffiliation() : "";
    }

    public boolean isPrimaryFeatureEnabled() {
        return dataAdapter.getBooleanSetting(PRIMARY_FEATURE_KEY);
    }

    public boolean isSecondaryFeatureEnabled() {
        return dataAdapter.getBooleanSetting(SECONDARY_FEATURE_KEY);
    }
}
