/*
 * Serializable holder for a purse price list; both the list and its entries may be null.
 */
package ua.mellevo.data.purse.net.model

import kotlinx.serialization.Serializable

@Serializable
data class PursePricesNetModel(
    val prices: List<PursePriceNetModel?>?
)
