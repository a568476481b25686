/*
 * Unchecked exception that declares nothing beyond its RuntimeException superclass.
 */
package com.pridalia.touchbanking;

public class FeeCalculationException extends RuntimeException
{
}
