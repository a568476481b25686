/*
 * Unchecked marker exception; no fields, constructors or methods are declared.
 */
package com.pridalia.touchbanking;

public class TokenExpiredException extends RuntimeException {
}
