/*
 * Unchecked exception that InjectorHolder catches and swallows in init and getInjector.
 */
package com.pridalia.touchbanking;

public class InitException3 extends RuntimeException {
}
