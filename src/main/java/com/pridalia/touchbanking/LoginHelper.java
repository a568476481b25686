/*
 * Empty class with no fields or methods; it can only be instantiated.
 */
package com.pridalia.touchbanking;

public class LoginHelper {
}
