package com.pridalia.touchbanking;

public class BrandingConfigException extends RuntimeException{
}
