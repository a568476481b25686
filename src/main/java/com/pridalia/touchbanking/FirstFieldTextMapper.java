/*
 * Shared function that turns after-text-change events from the first name box into strings through
 * AddContactFragment.getFirstText, returning null if a FirstFieldTextException is thrown.
 */
package com.pridalia.touchbanking;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Func1;

public final class FirstFieldTextMapper implements Func1<TextViewAfterTextChangeEvent, String>
{
    public static final Func1<TextViewAfterTextChangeEvent, String> INSTANCE = new FirstFieldTextMapper();

    /**
     * Private, so INSTANCE is the shared copy.
     */
    private FirstFieldTextMapper() {
    }

    @Override
    public String call(TextViewAfterTextChangeEvent event)
    {
        try {
            return AddContactFragment.getFirstText(event);
        } catch (FirstFieldTextException x) {
            return null;
        }
    }
}
