package com.pridalia.touchbanking;

/**
 * Unchecked, no members of its own beyond the inherited ones.
 */
public class SettingsException extends RuntimeException {
}
