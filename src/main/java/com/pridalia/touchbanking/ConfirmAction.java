package com.pridalia.touchbanking;

/**
 * Which part of a recurring transfer an action on the review screen applies to.
 */
public enum ConfirmAction {
    SINGLE,
    UPCOMING,
    SERIES
}
