/*
 * Unchecked exception that relies only on RuntimeException's implicit default constructor.
 */
package com.pridalia.touchbanking;

public class ConfigurationException6 extends RuntimeException
{
}
