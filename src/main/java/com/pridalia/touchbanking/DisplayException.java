/*
 * Unchecked exception type adding nothing to RuntimeException beyond its name.
 */
package com.pridalia.touchbanking;

public class DisplayException extends RuntimeException {}
