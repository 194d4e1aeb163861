package com.lanvovel.mellevo.api.models

import com.google.gson.annotations.SerializedName

/**
 * A page of the station shop (goods of a category, orders), in the same form as RootHead.
 *
 * @param count Number of elements
 * @param next Next URL
 * @param previous Previous URL
 * @param results The elements of this page
 */
data class ButaBar<T>(@SerializedName("count") val count: Int,
                      @SerializedName("next") val next: String?,
                      @SerializedName("previous") val previous: String?,
                      @SerializedName("results") val results: List<T>?)
