package com.pridalia.touchbanking;

public class GuardException3 extends RuntimeException {
}
