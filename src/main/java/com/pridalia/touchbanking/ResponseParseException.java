package com.pridalia.touchbanking;

/**
 * Unchecked marker exception with only the default no-argument constructor.
 */
public class ResponseParseException extends  RuntimeException{
}
