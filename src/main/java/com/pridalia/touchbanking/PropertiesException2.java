/*
 * Unchecked exception with no members; DeviceTokenResponse and Properties2 catch it.
 */
package com.pridalia.touchbanking;

public class PropertiesException2 extends RuntimeException {
}
