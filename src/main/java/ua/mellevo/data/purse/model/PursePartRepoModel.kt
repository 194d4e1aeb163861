/*
 * Snapshot of one purse part; every field except purseId may be null.
 */
package ua.mellevo.data.purse.model

import kotlinx.datetime.LocalDateTime

data class PursePartRepoModel(
    val purseName: String?,
    val purseId: Long,
    val fuelLogoUrl: String?,
    val quantity: Double?,
    val expireAt: LocalDateTime?
)
