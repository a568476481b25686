/*
 * Carries one delivery method name, serialized by Gson under "deliveryMethod".
 */
package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName

internal data class DeliveryMethodRequest(@SerializedName("deliveryMethod")
                                          val deliveryMethod: String)
