/*
 * Unchecked exception with only the implicit no-argument constructor, so it carries no message.
 */
package com.pridalia.touchbanking;

public class AuthException10 extends RuntimeException {


}
