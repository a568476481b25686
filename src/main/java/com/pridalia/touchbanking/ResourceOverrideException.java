/*
 * Unchecked exception; OverridableResources catches it while initialising its class-name constant.
 */
package com.pridalia.touchbanking;

public class ResourceOverrideException extends RuntimeException
{
}
