/*
 * The three states of a resource being fetched: success, error and loading.
 */
package com.pridalia.touchbanking

enum class ResourceState {
    SUCCESS,
    ERROR,
    LOADING
}
