/*
 * Unchecked exception type adding no fields or methods to RuntimeException.
 */
package com.pridalia.touchbanking;

public class DataException5 extends RuntimeException
{
}
