/*
 * Holds one transaction as the repository layer exposes it. Every field is nullable, so callers
 * must handle any value being missing.
 */
package ua.mellevo.data.transactions.model

import kotlinx.datetime.LocalDateTime

data class TransactionRepoModel(
    val transactionId: Long?,
    val timestamp: LocalDateTime?,
    val label: String?,
    val quantity: Double?,
    val type: TransactionRepoType?,
    val discount: Double?,
    val price: Double?,
    val purseId: Long?,
    val fuelLogoUrl: String?,
    val priceAfterDiscount: Double?,
    val agent: TransactionAgentRepoModel?,
)
