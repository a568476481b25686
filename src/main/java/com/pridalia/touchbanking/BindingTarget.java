package com.pridalia.touchbanking;

/**
 * A presenter that subscribes itself to its event source when registered.
 */
public interface BindingTarget {

    void register();
}
