/*
 * Stateless Func2 combiner that packs a frequency option and an integer into a support-library
 * Pair, first and second in argument order. The private constructor leaves the public static
 * instance as the only object, and a PairMappingException during pairing makes call return null.
 */
package com.pridalia.touchbanking;

import android.support.v4.util.Pair;

import rx.functions.Func2;

/**
 * Combines a frequency option and an integer into a pair.
 */
public final class PairCreator implements Func2<FrequencyOption, Integer,
        Pair<FrequencyOption, Integer>>
{
    public static final Func2<FrequencyOption, Integer, Pair<FrequencyOption,
            Integer>> instance = new PairCreator();

    private PairCreator()
    {
    }

    @Override
    public Pair<FrequencyOption, Integer> call(FrequencyOption view, Integer checked)
    {
        try {
            return new Pair<>(view, checked);
        } catch (PairMappingException ex) {
            return null;
        }
    }
}
