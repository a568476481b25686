/*
 * Unchecked marker exception that SafeModuleFactory turns into a null module list.
 */
package com.pridalia.touchbanking;

public class ModuleLoadException extends RuntimeException {
}
