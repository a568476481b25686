/*
 * Unchecked marker exception that declares no members of its own.
 */
package com.pridalia.touchbanking;

public class AuthenticationException2 extends RuntimeException {
}
