/*
 * Abstract holder for a Result2 error string; NetworkError2 and ValidationError only forward it to
 * this constructor.
 */
package com.pridalia.touchbanking;

public abstract class ResponseError {

    private Result2<String> error;

    public ResponseError(Result2<String> error) {
        this.error = error;
    }

    public Result2<String> getError() {
        return error;
    }
}
