/*
 * ResponseError subtype that only hands the Result2 error to its base.
 */
package com.pridalia.touchbanking;

public class ValidationError extends ResponseError {

    public ValidationError(Result2<String> error) {
        super(error);
    }
}
