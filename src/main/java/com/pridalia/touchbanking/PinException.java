/*
 * Unchecked marker exception; HomePresenterImpl catches it and falls back to false or does
 * nothing.
 */
package com.pridalia.touchbanking;

public class PinException extends RuntimeException {
}
