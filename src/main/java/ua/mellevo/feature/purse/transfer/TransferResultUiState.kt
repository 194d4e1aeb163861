/*
 * Holds the order, fuel, quantity and recipient details for showing a transfer result.
 */
package ua.mellevo.feature.purse.transfer

data class TransferResultUiState(
    val orderNumber: Long,
    val fuelName: String,
    val quantity: Double,
    val recipientName: String,
    val recipientPhoneNumber: String,
)
