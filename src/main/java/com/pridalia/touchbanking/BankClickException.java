package com.pridalia.touchbanking;

public class BankClickException extends RuntimeException {}
