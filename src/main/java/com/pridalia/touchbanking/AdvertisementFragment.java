package com.pridalia.touchbanking;

import android.support.v4.app.Fragment;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * Stand-in for the advertisement slot: hands out the marketing message fragment for a placement and
 * answers, from the shared preview state, whether an advertisement is ready to show.
 */
public final class AdvertisementFragment {

    /** Placement of the advertisement; its name is the id the message fragment loads. */
    public enum AdvertisementType {
        DEFAULT,
        LOGIN
    }

    private AdvertisementFragment() {
    }

    /** The marketing message flag arrives as text in the device properties. */
    public static boolean parseEnablement(String enablement) {
        return Boolean.parseBoolean(enablement);
    }

    public static Fragment newInstance(AdvertisementType type) {
        return MarketingMessageFragment.newInstance(type.name());
    }

    /** True once the message list and its images are loaded. */
    public static boolean isAdvertisementVisible() {
        return ServiceLocator.getInstance(PreviewState.class).isComplete();
    }

    public static boolean shouldShow() {
        return isAdvertisementVisible();
    }

    /** Drops the loaded messages, so the next user gets their own. */
    public static void reset() {
        ServiceLocator.getInstance(PreviewState.class).reset();
    }

    /** Cancels loads in flight and drops the loaded messages, so they are fetched again. */
    public static void refresh() {
        ServiceLocator.getInstance(ImagePreviewPresenter.class).cancelTasks();
        reset();
    }
}
