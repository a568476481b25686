package com.pridalia.touchbanking;

public class GuardException5 extends RuntimeException {
}
