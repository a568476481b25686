package com.pridalia.touchbanking;

public class CardException extends RuntimeException {}
