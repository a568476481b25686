/*
 * Shared Func2 that pairs a focus flag with the latest first-name text as a Pair2. bindStreams
 * joins first-name focus changes to the text with it, and FirstNameValidationAction consumes the
 * pairs.
 */
package com.pridalia.touchbanking;

import rx.functions.Func2;

public final class FirstNamePairFunc implements Func2 {

    public static Func2 instance;

    static {
        try {
            instance = new FirstNamePairFunc();
        } catch (CombinerException e) {
        }
    }

    private FirstNamePairFunc() {
    }

    @Override
    public Object call(Object hasFocus, Object text) {
        try {
            return new Pair2<>((Boolean) hasFocus, (String) text);
        } catch (CombinerException e) {
            return null;
        }
    }
}
