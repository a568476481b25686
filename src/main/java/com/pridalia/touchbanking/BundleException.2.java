package com.pridalia.touchbanking;

public class BundleException extends RuntimeException { }
