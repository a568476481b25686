/*
 * Unchecked, memberless exception that the frequency and duration picker fragment catches around
 * its view setup.
 */
package com.pridalia.popmoney.fragment;

public class SelectFrequencyDurationException extends RuntimeException {
}
