/*
 * Unchecked exception with no members, caught by BackgroundShowIconsConfig's setters.
 */
package com.pridalia.touchbanking;

public class BackgroundShowIconsException extends RuntimeException {
}
