/*
 * Decoded JSON holding a total balance and a nullable list whose purse entries may also be null.
 */
package ua.mellevo.data.purse.net.model

import kotlinx.serialization.Serializable

@Serializable
data class PursesNetModel(
    val totalBalance: Double?,
    val balances: List<PurseNetModel?>?
)
