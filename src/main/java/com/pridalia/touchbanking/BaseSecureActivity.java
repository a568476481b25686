package com.pridalia.touchbanking;

import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the secure web-content fragments (terms, enrolment, web views): the BaseFragment5 page
 * and dialog handling, plus an analytics event tracked when the page starts.
 */
public abstract class BaseSecureActivity extends BaseFragment5 {

    /** The event tracked on start; null tracks nothing. */
    public AnalyticsEvent getAnalyticsEvent() {
        return null;
    }

    @Override
    public AnalyticsEvent onStart2() {
        return getAnalyticsEvent();
    }

    @Override
    @Subscribe
    public void onDialogStateEvent(DialogStateEvent event) {
        onDialogStateChanged(event);
    }

    /** Called when the error dialog closes; by default the host activity finishes. */
    public void onDialogStateChanged(DialogStateEvent event) {
        finishAfterTransition();
    }
}
