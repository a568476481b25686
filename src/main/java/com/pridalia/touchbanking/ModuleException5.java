/*
 * Unchecked exception that ServiceModule6.configure catches around its binding.
 */
package com.pridalia.touchbanking;

public class ModuleException5 extends RuntimeException {
    public ModuleException5(){}
}
