package com.pridalia.touchbanking;

import java.util.LinkedList;
import java.util.List;

/**
 * Simple queue of runnables that are either run immediately or held until {@link #runAll()} is called.
 */
public class RunnableQueue {

    private List<Runnable> runnables;

    public RunnableQueue() {
        this.runnables = new LinkedList<>();
    }

    public void runAll() {
        try {
            for(Runnable r : runnables) r.run();
            runnables.clear();
        } catch (QueueException exception) {}
    }

    public void runOrQueue(boolean flag, Runnable runnable) {
        try {
            if(flag) runnable.run();
            else runnables.add(runnable);
        } catch (QueueException exception) {}
    }

    public void clear() {
        try {
            runnables.clear();
        } catch (QueueException exception) {}
    }
}
