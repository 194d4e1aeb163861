/*
 * Links a purse id to a label, logo and price, all of which may be null.
 */
package ua.mellevo.domain.purse.model

data class PursePriceModel(
    val label: String?,
    val purseId: Long,
    val fuelLogo: String?,
    val price: Double?
)
