package com.pridalia.restclient.http;

import com.pridalia.restclient.RestClientBodyConverter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The converter for the request and response bodies (DefaultJsonBodyConverter when absent).
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BodyConverter {
    Class<? extends RestClientBodyConverter> value();
}
