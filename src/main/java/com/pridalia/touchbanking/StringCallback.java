package com.pridalia.touchbanking;

/**
 * Single-method callback that receives one string.
 */
public interface StringCallback {

    void accept(String s);
}
