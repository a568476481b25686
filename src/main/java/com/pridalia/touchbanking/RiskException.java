/*
 * Unchecked exception that declares no fields or constructors of its own.
 */
package com.pridalia.touchbanking;

@SuppressWarnings("serial")
public class RiskException extends RuntimeException {
}
