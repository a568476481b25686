/*
 * Unchecked exception with only the default constructor, so instances carry no message.
 */
package com.pridalia.restclient;

public class ResourceException extends RuntimeException {}
