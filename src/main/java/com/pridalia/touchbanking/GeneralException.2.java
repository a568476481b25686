package com.pridalia.touchbanking;

public class GeneralException extends RuntimeException {
}
