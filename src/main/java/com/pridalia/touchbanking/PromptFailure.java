package com.pridalia.touchbanking;

/**
 * Represents a failure with prompts.
 *
 */
public class PromptFailure extends RuntimeException
{
}
