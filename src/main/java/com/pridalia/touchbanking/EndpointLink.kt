/*
 * Gson-mapped, serializable pair of an endpoint id and its link string.
 */
package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EndpointLink(
    @SerializedName("id")
    val id: String,
    @SerializedName("link")
    val link: String
): Serializable
