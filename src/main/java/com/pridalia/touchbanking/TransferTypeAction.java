/*
 * RxJava action that casts each emitted value to TransferType and stores it through
 * setTransferType on the TransferFormState passed to create.
 */
package com.pridalia.touchbanking;

import com.pridalia.transfers.models.TransferType;

import rx.functions.Action1;

public final class TransferTypeAction implements Action1 {
    private final TransferFormState delegate;

    private TransferTypeAction(TransferFormState delegate) {
        this.delegate = delegate;
    }

    /**
     * The constructor is private, so this factory is the only way to build an instance.
     */
    public static Action1 create(TransferFormState delegate) {
        try {
            return new TransferTypeAction(delegate);
        } catch (TransferTypeActionException e) {
            return null;
        }
    }

    @Override
    public void call(Object transferType) {
        try {
            delegate.setTransferType((TransferType) transferType);
        } catch (TransferTypeActionException e) {
        }
    }
}
