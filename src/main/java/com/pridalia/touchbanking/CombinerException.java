/*
 * Unchecked exception that FirstNamePairFunc catches, returning null, while building a pair.
 */
package com.pridalia.touchbanking;

public class CombinerException extends RuntimeException {
}
