/*
 * Unchecked marker exception; NameValueAdapter catches it in getCount and in the view holder
 * setters.
 */
package com.pridalia.touchbanking;

public class ControllerException extends RuntimeException {
}
