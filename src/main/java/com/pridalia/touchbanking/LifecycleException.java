/*
 * Unchecked exception type that declares no fields, constructors or methods.
 */
package com.pridalia.touchbanking;

public class LifecycleException extends RuntimeException {
}
