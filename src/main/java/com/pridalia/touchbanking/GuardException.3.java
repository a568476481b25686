package com.pridalia.touchbanking;

/**
 * Unchecked marker exception with no fields or message.
 */
public class GuardException extends RuntimeException {}
