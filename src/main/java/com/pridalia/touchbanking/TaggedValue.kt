/*
 * Pairs an optional value with a loading, success or error state; the factories set the state and
 * default the payload to null.
 */
package com.pridalia.touchbanking

data class TaggedValue<T> (val status: ResourceState, val value: T? = null) {

    companion object {
        fun <T> success(payload: T? = null) = TaggedValue(ResourceState.SUCCESS, payload)
        fun <T> loading(payload: T? = null) = TaggedValue(ResourceState.LOADING, payload)
        fun <T> error(payload: T? = null) = TaggedValue(ResourceState.ERROR, payload)
    }
}
