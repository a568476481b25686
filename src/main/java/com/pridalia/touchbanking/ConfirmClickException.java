package com.pridalia.touchbanking;

/** Thrown by a confirm click that could not be handled; ConfirmClickListener swallows it. */
public class ConfirmClickException extends RuntimeException {
}
