/*
 * Checked exception type that declares no fields or constructors itself.
 */
package com.pridalia.touchbanking;

public class AddressNotFoundException extends Exception {

}
