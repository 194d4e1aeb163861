/*
 * Lists the read-only values that a purse refill receipt is built from.
 */
package ua.mellevo.feature.purse.refill.receipt

interface PurseRefillReceiptArgs {

    val orderNumber: Long
    val purseName: String
    val quantity: Double
    val amount: Double
    val discount: Double
    val finalAmount: Double
}
