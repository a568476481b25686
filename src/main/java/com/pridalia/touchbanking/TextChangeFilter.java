/*
 * Raw RxJava function that takes an RxBinding after-text-change event and returns whatever the
 * fragment's getAmountText extracts from it.
 */
package com.pridalia.touchbanking;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Func1;

public final class TextChangeFilter implements Func1 {

    private final NewTransferFragment fragment;

    public TextChangeFilter(final NewTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(final Object textViewAfterTextChangeEvent) {
        try {
            return fragment.getAmountText((TextViewAfterTextChangeEvent) textViewAfterTextChangeEvent);
        } catch (TextChangeFilterException ignored) {
            // A TextChangeFilterException becomes a null result here, not an error passed along
            // the stream.
            return null;
        }
    }
}
