/*
 * Unchecked exception adding no fields, constructors or behaviour to RuntimeException.
 */
package com.pridalia.touchbanking;

public class AuthException8
        extends RuntimeException {
}
