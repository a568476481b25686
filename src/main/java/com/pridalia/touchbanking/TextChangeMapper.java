/*
 * An Rx Func1 that turns each after-text-change event into whatever SendMoneyFragment.getMessage
 * returns for it, yielding null if a TextChangeFailure is thrown.
 */
package com.pridalia.touchbanking;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Func1;

public final class TextChangeMapper implements Func1
{
    private final SendMoneyFragment handler;

    public TextChangeMapper(SendMoneyFragment handler)
    {
        this.handler = handler;
    }

    @Override
    public Object call(Object o)
    {
        try
        {
            return handler.getMessage((TextViewAfterTextChangeEvent) o);
        }
        catch(TextChangeFailure ignored)
        {
            return null;
        }
    }
}
