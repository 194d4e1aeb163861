/*
 * Nullable label, logo and price for a purse, plus a non-null ordering.
 */
package ua.mellevo.data.purse.model

data class PursePriceRepoModel(
    val label: String?,
    val purseId: Long,
    val fuelLogo: String?,
    val price: Double?,
    val ordering: Int
)
