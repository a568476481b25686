package com.pridalia.restclient.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Repeats the request every intervalInMillis while the server answers httpStatusCode, for at most maxTimeInMillis;
 * then the reply is given timeoutHttpCode (when above 0).
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Pulling {
    int httpStatusCode();

    int intervalInMillis();

    int maxTimeInMillis();

    int timeoutHttpCode();
}
