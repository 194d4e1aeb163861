/*
 * Display state for one transaction row: it holds the date and time as text beside the raw
 * datetime, the price, final price and discount figures, and an optional agent.
 */
package ua.mellevo.feature.transactions.history

import kotlinx.datetime.LocalDateTime

data class TransactionItemUiState(

    val id: Long,
    val label: String,
    val fuelLogoUrl: String?,
    val fuelId: Long,
    val date: String,
    val time: String,
    val datetime: LocalDateTime,
    val quantity: Double,
    val price: Double,
    val finalPrice: Double,
    val discount: Double,
    val agent: Agent?
) {

    /**
     * Counterpart details; a null agent on the row means none is attached.
     */
    data class Agent(
        val name: String,
        val phone: String,
        val isSender: Boolean
    )
}
