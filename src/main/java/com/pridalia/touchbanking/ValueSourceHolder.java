/*
 * Holds one Result2 of String set at construction; the field is final, so the reference cannot be
 * replaced later.
 */
package com.pridalia.touchbanking;

public class ValueSourceHolder {

    private final Result2<String> source;

    public ValueSourceHolder(Result2<String> source) {
        this.source = source;
    }

    public Result2<String> getSource() {
        return source;
    }
}
