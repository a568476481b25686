/*
 * Unchecked exception that adds nothing to RuntimeException beyond its own type.
 */
package com.pridalia.touchbanking;

public class ClickGuardException extends RuntimeException {
}
