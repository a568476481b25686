/*
 * Unchecked exception that InterfaceBindingModule.configure catches and ignores; it adds no
 * members.
 */
package com.pridalia.touchbanking;

public class BindingException3 extends RuntimeException {
}
