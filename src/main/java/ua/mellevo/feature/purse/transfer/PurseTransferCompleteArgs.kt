/*
 * Immutable summary of a purse transfer order, handed to the router's receipt, payment and
 * completion calls.
 */
package ua.mellevo.feature.purse.transfer

public data class PurseTransferCompleteArgs(
    val orderNumber: Long,
    val purseId: Long,
    val purseName: String,
    val discount: Double,
    val quantity: Double,
    val amount: Double,
    val finalAmount: Double
)
