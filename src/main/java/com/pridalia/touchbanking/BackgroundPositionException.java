/*
 * Unchecked exception with no members, caught by BackgroundPositionConfig's setters.
 */
package com.pridalia.touchbanking;

public class BackgroundPositionException extends RuntimeException {}
