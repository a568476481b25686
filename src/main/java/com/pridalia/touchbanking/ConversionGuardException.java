/*
 * Unchecked exception with no members, caught in GeoUtils.metersToMiles.
 */
package com.pridalia.touchbanking;

public class ConversionGuardException extends RuntimeException {}
