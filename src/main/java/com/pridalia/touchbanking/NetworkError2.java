/*
 * ResponseError subtype that only passes the Result2 error to its base.
 */
package com.pridalia.touchbanking;

public class NetworkError2 extends ResponseError {

    public NetworkError2(Result2<String> error) {
        super(error);
    }
}
