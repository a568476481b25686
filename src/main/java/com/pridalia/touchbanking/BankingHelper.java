/*
 * Contract for looking up strings by key, localizing one message or an array of them, and
 * initializing from an Android Context.
 */
package com.pridalia.touchbanking;

import android.content.Context;

public interface BankingHelper {
    public abstract String lookup(String key);

    public abstract String localize(String message);

    public abstract String[] localizeAll(String[] messages);

    public abstract void initialize(Context context);
}
