/*
 * Runnable that holds an intent and passes it to ContactListFragment.handleContactPicked when run,
 * ignoring any IntentRunException.
 */
package com.pridalia.touchbanking;

import android.content.Intent;

public final class IntentRunnable3 implements Runnable
{
    private final ContactListFragment service;
    private final Intent intent;

    public IntentRunnable3(ContactListFragment service, Intent intent) {
        this.service = service;
        this.intent = intent;
    }

    @Override
    public void run()
    {
        try {
            service.handleContactPicked(intent);
        } catch (IntentRunException e) {}
    }
}
