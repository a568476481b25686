/*
 * Unchecked marker exception; only the implicit default constructor is available.
 */
package com.pridalia.touchbanking;

public class MeasureException extends RuntimeException {
}
