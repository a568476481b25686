package com.pridalia.touchbanking;

public class StateException extends RuntimeException {

}
