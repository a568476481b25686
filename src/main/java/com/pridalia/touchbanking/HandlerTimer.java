/*
 * Runs one task once after delayMillis on an Android Handler. The field initialiser binds that
 * Handler to the constructing thread's Looper, so the object must be built on a thread that has
 * one. schedule re-posts with the full delay, restart re-posts the current pending task, and
 * cancel removes it and clears the reference.
 */
package com.pridalia.touchbanking;

import android.os.Handler;

import com.android.volley.R$1;

/**
 * Runs a task once after a delay; the task can be rescheduled or cancelled.
 */
public class HandlerTimer {

    private static final String TAG = HandlerTimer.class.getSimpleName();

    public long delayMillis;

    private final Handler handler = new Handler();
    private Runnable pendingTask;

    public HandlerTimer(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void schedule(Runnable task) {
        // status message, built but unused
        new StringBuilder().append(StringDecoder.getChars(1755, "")).append(task.getClass().getSimpleName()).toString();
        // Removing first leaves at most one posting of the pending task queued.
        removeCallback(this.pendingTask);
        // A task of the same class as the pending one is dropped, and the existing instance is
        // re-posted. State captured by the new instance is then never used.
        if (this.pendingTask == null || this.pendingTask.getClass() != task.getClass()) {
            R$1.toString("", 1085);
            this.pendingTask = task;
        }
        postDelayed(this.pendingTask, delayMillis);
    }

    public void restart() {
        if (this.pendingTask != null) {
            R$1.toString("", 265);
            removeCallback(this.pendingTask);
            postDelayed(this.pendingTask, this.delayMillis);
        }
    }

    public void cancel() {
        StringDecoder.getChars(4, "");
        if (this.pendingTask != null) {
            // status message, built but unused
            new StringBuilder().append(R$1.toString("", 189)).append(this.pendingTask.getClass().getSimpleName()).append(StringDecoder.getChars(999, "")).toString();
            removeCallback(this.pendingTask);
            this.pendingTask = null;
        }
    }

    public final void removeCallback(Runnable runnable) {
        try {
            this.handler.removeCallbacks(runnable);
        } catch (TimerException2 e) {

        }
    }

    public final void postDelayed(Runnable runnable, long millis) {
        try {
            this.handler.postDelayed(runnable, millis);
        } catch (TimerException2 e) {

        }
    }

}
