/*
 * Shared Func2 that pairs a focus flag with field text as a Pair2. bindStreams uses it with
 * withLatestFrom on the last-name and endpoint focus streams. instance stays null if construction
 * throws PairException.
 */
package com.pridalia.touchbanking;

import rx.functions.Func2;

public final class EndpointPairFunc implements Func2 {

    public static Func2 instance;

    static {
        try {
            instance = new EndpointPairFunc();
        } catch (PairException e) {
        }
    }

    private EndpointPairFunc() {
    }

    @Override
    public Object call(Object hasFocus, Object text) {
        try {
            return new Pair2<>((Boolean) hasFocus, (String) text);
        } catch (PairException e) {
            return null;
        }
    }
}
