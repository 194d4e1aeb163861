/*
 * Describes one purse transaction with every field nullable, keeping price, discount and
 * priceAfterDiscount as separate values beside quantity and an optional agent.
 */
package ua.mellevo.domain.transactions.model

import kotlinx.datetime.LocalDateTime

data class TransactionModel(
    val transactionId: Long?,
    val timestamp: LocalDateTime?,
    val label: String?,
    val quantity: Double?,
    val type: TransactionType?,
    val discount: Double?,
    val price: Double?,
    val purseId: Long?,
    val fuelLogoUrl: String?,
    val priceAfterDiscount: Double?,
    val agent: TransactionAgentModel?,
)
