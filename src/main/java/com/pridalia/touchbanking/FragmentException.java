package com.pridalia.touchbanking;

/**
 * <h1> FragmentException </h1>
 *
 * <p/>
 * Custom exception extending RuntimeException
 *
 */
public class FragmentException extends RuntimeException {
}
