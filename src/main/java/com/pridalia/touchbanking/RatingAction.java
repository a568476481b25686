/*
 * Single-method callback for an action that takes no arguments and returns nothing.
 */
package com.pridalia.touchbanking;

public interface RatingAction
{

    public abstract void perform();
}
