package com.pridalia.touchbanking;

/**
 * Unchecked exception with no members; PrivacyPolicyFragment catches it and does nothing.
 */
public class BackStackException extends RuntimeException {
}
