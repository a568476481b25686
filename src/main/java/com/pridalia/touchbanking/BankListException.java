package com.pridalia.touchbanking;

public class BankListException extends RuntimeException {}
