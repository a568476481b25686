package com.pridalia.restclient.http;

import com.pridalia.restclient.RestClientResponseEvent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The event class that is created, filled with the reply and handed to the configured callback.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ResponseEvent {
    Class<? extends RestClientResponseEvent> value();
}
