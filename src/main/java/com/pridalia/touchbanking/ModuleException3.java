package com.pridalia.touchbanking;

public class ModuleException3 extends RuntimeException {
    public ModuleException3() {
    }
}
