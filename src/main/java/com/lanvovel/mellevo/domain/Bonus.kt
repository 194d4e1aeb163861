package com.lanvovel.mellevo.domain

import com.google.gson.annotations.SerializedName

/**
 * One entry of the bonus history of a level card.
 */
data class Bonus(
    @SerializedName("id") val id: Long,
    @SerializedName("created") val created: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("amount") val amount: Double,
    @SerializedName("bonus") val bonus: Double
)
