package com.lanvovel.mellevo.domain

import com.google.gson.annotations.SerializedName

/**
 * A promo (banner) of the promos endpoint; the article screen opens it by id.
 */
data class Shares(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image") val image: String?
)
