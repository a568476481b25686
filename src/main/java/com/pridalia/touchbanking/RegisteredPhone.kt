/*
 * Describes a registered phone that Gson fills from JSON and that is Serializable, so it can be
 * passed around whole. Two derived properties fall back to fixed DeliveryMethod names when no
 * default delivery method is set.
 */
package com.pridalia.touchbanking

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RegisteredPhone(@SerializedName("id") var id: String,
                           @SerializedName("defaultDeliveryMethod") var defaultDeliveryMethod: String,
                           @SerializedName("phoneNumber") var phoneNumber: String,
                           @SerializedName("countryCode") var countryCode: Int,
                           @SerializedName("nickName") var nickName: String,
                           @SerializedName("isDefault") var isDefault: Boolean,
                           @SerializedName("supportedDeliveryMethods") var supportedDeliveryMethods: List<String>): Serializable{
    /**
     * An empty or null default gives DeliveryMethod.TEXT's name; any other value is returned
     * unchanged.
     */
    val deliveryMethodOrDefault: String
        get() =
            if (TextUtils.isEmpty(defaultDeliveryMethod)) {
                DeliveryMethod.TEXT.name
            } else {
                defaultDeliveryMethod
            }

    /**
     * This depends on the default method, not on the supported list. An empty default yields a new
     * list of TEXT then CALL; otherwise supportedDeliveryMethods itself is returned.
     */
    val deliveryMethods: List<String>
        get() = if (defaultDeliveryMethod.isEmpty()) {
            arrayListOf(DeliveryMethod.TEXT.name, DeliveryMethod.CALL.name)
        } else {
            supportedDeliveryMethods
        }
}
