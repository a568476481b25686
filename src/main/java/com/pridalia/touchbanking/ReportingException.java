/*
 * Unchecked exception that PairConsumer catches and discards while forwarding option pairs.
 */
package com.pridalia.touchbanking;

public class ReportingException extends RuntimeException
{
}
