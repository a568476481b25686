package com.pridalia.touchbanking;

/**
 *	 Class for Fragment Task exception
 *
 */
public class FragmentTaskException extends RuntimeException {
}
