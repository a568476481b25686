/*
 * Unchecked exception that declares nothing beyond what RuntimeException provides.
 */
package com.pridalia.touchbanking;

public class ConfigException4 extends RuntimeException {

}
