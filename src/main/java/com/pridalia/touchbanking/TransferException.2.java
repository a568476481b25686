package com.pridalia.touchbanking;

public class TransferException extends RuntimeException {
}
