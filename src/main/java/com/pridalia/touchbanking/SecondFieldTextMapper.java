/*
 * Shared function that turns after-text-change events from the last name box into strings through
 * AddContactFragment.getLastText, returning null if a SecondFieldTextException is thrown.
 */
package com.pridalia.touchbanking;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Func1;

public final class SecondFieldTextMapper implements Func1<TextViewAfterTextChangeEvent, String>
{
    public static final Func1<TextViewAfterTextChangeEvent, String> INSTANCE = new SecondFieldTextMapper();

    /**
     * Private, so INSTANCE is the shared copy.
     */
    private SecondFieldTextMapper() {
    }
    
    @Override
    public String call(TextViewAfterTextChangeEvent event)
    {
        try {
            return AddContactFragment.getLastText(event);
        } catch (SecondFieldTextException x) {
            return null;
        }
    }
}
