/*
 * Unchecked exception; FrequencyRules catches it during rule lookup and resource resolution.
 */
package com.pridalia.touchbanking;

public class RuleRuntimeException extends RuntimeException {
}
