/*
 * Unchecked exception caught by BaseFragment4's lifecycle overrides, which then carry on.
 */
package com.pridalia.touchbanking;

public class LifecycleException2 extends RuntimeException {}
