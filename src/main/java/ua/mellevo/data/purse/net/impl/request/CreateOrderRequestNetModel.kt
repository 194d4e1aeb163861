/*
 * Serializable request body pairing a purse id with an order quantity.
 */
package ua.mellevo.data.purse.net.impl.request

import kotlinx.serialization.Serializable

@Serializable
data class CreateOrderRequestNetModel(
    val purseId: Long,
    val quantity: Double,
)
