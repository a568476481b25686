/*
 * Unchecked exception without members; ResultFragment's methods catch and ignore it.
 */
package com.pridalia.touchbanking;

public class ResultFragmentException extends RuntimeException {
}
