package com.pridalia.touchbanking;

public class CardException2 extends RuntimeException {
    public CardException2() {
    }
}
