package com.pridalia.touchbanking;

public class FormFieldException extends RuntimeException {
    public FormFieldException() {
    }
}
