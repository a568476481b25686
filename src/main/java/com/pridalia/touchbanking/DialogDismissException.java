package com.pridalia.touchbanking;

public class DialogDismissException extends RuntimeException {
    public DialogDismissException() {
    }
}
