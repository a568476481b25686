package com.pridalia.touchbanking;

/**
 * <h1> ApplicationException </h1>
 *
 * <p/>
 * Custom exception extending RuntimeException
 *
 */
public class ApplicationException extends RuntimeException {
}
