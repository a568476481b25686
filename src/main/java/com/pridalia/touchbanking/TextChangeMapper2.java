/*
 * Raw RxJava function that turns an RxBinding after-text-change event into the fragment's memo
 * text by calling getMemoText.
 */
package com.pridalia.touchbanking;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Func1;

public final class TextChangeMapper2 implements Func1 {

    private final NewTransferFragment fragment;

    public TextChangeMapper2(final NewTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(final Object textViewAfterTextChangeEvent) {
        try {
            return fragment.getMemoText((TextViewAfterTextChangeEvent) textViewAfterTextChangeEvent);
        } catch (TextChangeMappingException ignored) {
            // A TextChangeMappingException yields null here, so no error travels down the stream.
            return null;
        }
    }
}
