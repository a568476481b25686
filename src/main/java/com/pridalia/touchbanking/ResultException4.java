/*
 * Unchecked exception with no message; Result2 names it in its catches.
 */
package com.pridalia.touchbanking;

public class ResultException4 extends RuntimeException {
    public ResultException4(){}
}
