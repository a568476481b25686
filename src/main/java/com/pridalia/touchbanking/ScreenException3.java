package com.pridalia.touchbanking;

public class ScreenException3 extends RuntimeException {
    public ScreenException3() {
    }
}
