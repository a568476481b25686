/*
 * Abstract base whose subclasses supply one no-argument execute step.
 */
package com.pridalia.touchbanking;

public abstract class SearchStep {
    public abstract void execute();
}
