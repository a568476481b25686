package com.pridalia.touchbanking;

public class ViewUpdateException extends RuntimeException {

}
