/*
 * Shared function that turns after-text-change events from the endpoint box into strings through
 * AddContactFragment.getEndpointText, returning null if a ThirdFieldTextException is thrown.
 */
package com.pridalia.touchbanking;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Func1;

public final class ThirdFieldTextMapper implements Func1<TextViewAfterTextChangeEvent, String>
{
    public static final Func1<TextViewAfterTextChangeEvent, String> INSTANCE = new ThirdFieldTextMapper();

    /**
     * Private, so INSTANCE is the shared copy.
     */
    private ThirdFieldTextMapper() {
    }

    @Override
    public String call(TextViewAfterTextChangeEvent event)
    {
        try {
            return AddContactFragment.getEndpointText(event);
        } catch (ThirdFieldTextException x) {
            return null;
        }
    }
}
