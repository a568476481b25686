/*
 * Unchecked exception with no members, caught inside CardLimitAdapter's try blocks.
 */
package com.pridalia.touchbanking;

public class AdapterGuardException extends RuntimeException {}
