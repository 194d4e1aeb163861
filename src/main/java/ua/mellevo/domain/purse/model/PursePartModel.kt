/*
 * Describes part of a purse; every field except purseId is nullable, and expiry is a kotlinx
 * LocalDateTime with no time zone.
 */
package ua.mellevo.domain.purse.model

import kotlinx.datetime.LocalDateTime

data class PursePartModel(
    val purseName: String?,
    val purseId: Long,
    val fuelLogoUrl: String?,
    val quantity: Double?,
    val expireAt: LocalDateTime?
)
