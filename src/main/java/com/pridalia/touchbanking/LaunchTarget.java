package com.pridalia.touchbanking;

/**
 * Where MainActivity.newIntent asks the home screen to go; DEFAULT resets it to its first tab.
 */
public enum LaunchTarget {
    DEFAULT
}
