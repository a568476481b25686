/*
 * Unchecked exception with no members, caught by GravityConfig's setter.
 */
package com.pridalia.touchbanking;

public class GravityConfigException extends RuntimeException {
}
