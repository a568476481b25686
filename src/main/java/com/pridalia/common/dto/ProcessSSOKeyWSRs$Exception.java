/*
 * Unchecked exception with only the implicit constructor, so its instances carry no message or
 * cause.
 */
package com.pridalia.common.dto;

public class ProcessSSOKeyWSRs$Exception extends RuntimeException {
}
