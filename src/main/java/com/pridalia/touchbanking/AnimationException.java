/*
 * Unchecked exception type, caught by ViewAnimations around its toggle and alpha-reset helpers.
 */
package com.pridalia.touchbanking;

public class AnimationException extends RuntimeException {}
