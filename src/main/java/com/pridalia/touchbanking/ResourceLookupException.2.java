package com.pridalia.touchbanking;

public class ResourceLookupException extends RuntimeException {

}
