/*
 * Unchecked exception type adding no fields or methods to RuntimeException.
 */
package com.pridalia.touchbanking;

public class CryptoException2 extends RuntimeException
{

}
