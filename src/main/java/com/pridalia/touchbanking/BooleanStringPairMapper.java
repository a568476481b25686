/*
 * Stateless shared combiner that packs a Boolean and a String into a Pair in argument order, the
 * same way BooleanStringPairFunc does.
 */
package com.pridalia.touchbanking;

import android.support.v4.util.Pair;

import rx.functions.Func2;

public final class BooleanStringPairMapper implements Func2 {
    public static final Func2 INSTANCE = new BooleanStringPairMapper();

    private BooleanStringPairMapper() {}

    @Override
    public Object call(Object aBoolean, Object s) {
        try {
            return new Pair<>((Boolean) aBoolean, (String) s);
        } catch (BooleanStringPairMapperException e) {
            return null;
        }
    }
}
