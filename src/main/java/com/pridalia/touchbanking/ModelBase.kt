/*
 * Open, empty base class that only passes ThreadedResponseHandler behavior on to subclasses.
 */
package com.pridalia.touchbanking

open class ModelBase : ThreadedResponseHandler() {

}
