/*
 * Unchecked exception declaring no fields or constructors of its own.
 */
package com.pridalia.touchbanking;

@SuppressWarnings("serial")
public class AppStateException2 extends RuntimeException {

}
