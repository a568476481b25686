package com.pridalia.touchbanking;

public class FlowAbortException extends RuntimeException {
}
