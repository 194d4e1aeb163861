/*
 * Carries a completed refill order's figures from Effect.Complete to the router's receipt, payment
 * and completion calls.
 */
package ua.mellevo.feature.purse.refill

data class PurseRefillCompleteArgs(
    val orderNumber: Long,
    val purseId: Long,
    val purseName: String,
    val discount: Double,
    val quantity: Double,
    val amount: Double,
    val finalAmount: Double,
)
