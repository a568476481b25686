/*
 * Unchecked exception with only the implicit no-argument constructor, so it carries no message or
 * cause.
 */
package com.pridalia.common.dto;

public class StatusResponseException extends RuntimeException {
    
    
}
