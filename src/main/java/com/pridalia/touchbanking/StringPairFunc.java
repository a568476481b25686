/*
 * Stateless shared combiner that packs two Strings into a Pair, with source first and target
 * second; null inputs stay null.
 */
package com.pridalia.touchbanking;

import android.support.v4.util.Pair;

import rx.functions.Func2;

public final class StringPairFunc implements Func2 {
    public static final Func2 INSTANCE = new StringPairFunc();

    private StringPairFunc() {}

    @Override
    public Object call(Object source, Object target) {
        try {
            return new Pair<>((String) source, (String) target);
        } catch (StringPairFuncException e) {
            return null;
        }
    }
}
