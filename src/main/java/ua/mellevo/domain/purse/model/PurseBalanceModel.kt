/*
 * Holds one purse's id, name and balance, where only the logo URL may be null.
 */
package ua.mellevo.domain.purse.model

data class PurseBalanceModel(
    val id: Long,
    val name: String,
    val fuelLogoUrl: String?,
    val balance: Double
)
