package com.pridalia.touchbanking;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

/**
 * Event bus subscriber that refreshes {@link AdvertisementFragment} on {@link ToggleState} events.
 */
public class EventSubscriber {

    public void register() {
        ServiceLocator.getInstance(EventBusManager.class).register(this);
    }

    public void unregister() {
        ServiceLocator.getInstance(EventBusManager.class).unregister(this);
    }

    @Subscribe
    public void onEvent(ToggleState event) {
        AdvertisementFragment.refresh();
    }
}
