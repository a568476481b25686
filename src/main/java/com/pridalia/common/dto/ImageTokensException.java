/*
 * Unchecked exception with no members, caught by the ImageTokens setters.
 */
package com.pridalia.common.dto;

public class ImageTokensException extends RuntimeException {

}
