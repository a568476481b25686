/*
 * Declares an unchecked exception whose only constructor is the implicit no-argument one, so it
 * carries no message.
 */
package com.zenrivik;

public class R$ArrayOutOfBoundsException extends RuntimeException {}
