package com.pridalia.popmoney.fragment;

public class TodoHelpNavigationException extends RuntimeException {
}
