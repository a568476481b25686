package com.pridalia.touchbanking;

/**
 * Lifecycle of a screen's presenter: started when its view starts and stopped when the view stops.
 * Presenters name the two steps onStart2/onStart and onPrimary/onDestroy, their views call
 * start/onStart2 and stop/onStop2; each name leads to the same two steps.
 */
public interface PresenterBase extends ChallengeLifecycle {

    default void onStart() {
    }

    @Override
    default void onStart2() {
        onStart();
    }

    default void start() {
        onStart2();
    }

    default void onDestroy() {
    }

    @Override
    default void onPrimary() {
        onDestroy();
    }

    default void stop() {
        onPrimary();
    }

    default void onStop2() {
        onPrimary();
    }
}
