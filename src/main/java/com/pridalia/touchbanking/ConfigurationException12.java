/*
 * Unchecked exception with only a no-argument constructor and no message.
 */
package com.pridalia.touchbanking;

public class ConfigurationException12 extends RuntimeException {
    public ConfigurationException12(){}
}
