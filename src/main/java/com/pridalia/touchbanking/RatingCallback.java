/*
 * Callback interface whose onComplete takes no arguments and returns nothing.
 */
package com.pridalia.touchbanking;

public interface RatingCallback
{

    public abstract void onComplete();
}
