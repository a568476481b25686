/*
 * Single-method interface mapping an integer to a string; implementations set range and nulls.
 */
package com.pridalia.touchbanking;

public interface StringSource {
    
    public String getString(int i);
}
