/*
 * Public string constants in pairs, each a name with its matching key, for kernel, error-displayed
 * and request-error entries; changing a value changes the string every user of that constant
 * reads.
 */
package com.pridalia.touchbanking;

/**
 * This class is for the storing strings.
 */
public class StorageKeys {

	public static final String kernelName = "Kernel";
	public static final String kernelKeyName = "KernelKey";
	public static final String errorDisplayedName = "mobilitiAppErrorDisplayed";
	public static final String errorDisplayedKey = "mobilitiAppErrorDisplayedKey";
	public static final String requestErrorName = "mobilitiAppRequestError";
	public static final String requestErrorKey = "mobilitiAppRequestErrorKey";
	
}
