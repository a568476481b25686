/*
 * Unchecked exception type with only a no-argument constructor and no message or cause.
 */
package com.pridalia.touchbanking;

public class ConfigException18 extends RuntimeException {
   public ConfigException18() {
   }
}
