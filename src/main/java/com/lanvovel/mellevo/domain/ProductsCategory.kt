package com.lanvovel.mellevo.domain

import com.google.gson.annotations.SerializedName

/**
 * A category of the station shop.
 */
data class ProductsCategory(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("image") val image: String?
)
