package com.lanvovel.mellevo.api.models.core

import com.google.gson.annotations.SerializedName

/**
 * Root Head obtains general information about service.
 *
 * @param count Number of service's elements
 * @param next Next URL
 * @param previous Previous URL
 * @param t All information about service
 */
data class RootHead<T>(@SerializedName("count") val count: Int,
                       @SerializedName("next") val next: String?,
                       @SerializedName("previous") val previous: String?,
                       @SerializedName("results") val t: List<T>?)
