package com.pridalia.touchbanking;

import org.greenrobot.eventbus.Subscribe;

/** One-off listener for a {@link ScreenEventType}; subclasses override {@link #onEvent}. */
public abstract class ScreenEvent {

    @Subscribe
    public void onEvent(ScreenEventType type) {
    }
}
