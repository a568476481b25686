package com.pridalia.touchbanking;

public class DownloadException extends RuntimeException {
    public DownloadException() {
    }
}
