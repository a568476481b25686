package com.pridalia.touchbanking;

/**
 * <h1> AuthException5 </h1>
 *
 * <p/>
 * Custom exception extending RuntimeException
 *
 */
public class AuthException5 extends RuntimeException {
}
