package com.pridalia.touchbanking;

/**
 * Base of the response events that resolve their errors from a raw errors resource; the same role as
 * {@link ApiResponse2}, under the name that these events and their subscribers use.
 */
public abstract class RestResponseHandler2<T> extends ApiResponse2<T> {
}
