package com.pridalia.touchbanking;

/** Outcome of loading a screen's data, posted on the presenter's bus. */
public enum ScreenEventType {
    LOADED,
    FAILED
}
