/*
 * RuntimeException subclass with no members, created through its default constructor without a
 * message.
 */
package com.pridalia.touchbanking;

public class ResponseException extends RuntimeException {
}
