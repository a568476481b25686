/*
 * Unchecked exception that AppRatingPrompt catches and ignores around preference and version
 * access.
 */
package com.pridalia.touchbanking;

public class PromptStateException extends RuntimeException {
}
