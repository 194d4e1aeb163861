/*
 * Holds one transaction's full details as received over the network, decoded by
 * kotlinx.serialization; every property is nullable, so an explicit JSON null decodes without
 * error.
 */
package ua.mellevo.data.transactions.net.model

import kotlinx.serialization.Serializable

@Serializable
data class TransactionFullNetModel(
    val transactionId: Long?,
    val transactionNo: String?,
    val terminalReceipt: String?,
    val transactionDate: String?,
    val terminalId: Int?,
    val terminalName: String?,
    val cardNo: String?,
    val typeName: String?,
    val purseName: String?,
    val purseId: Int?,
    val totalQuantity: Int?,
    val totalAmount: Double?,
    val totalDiscount: Int?,
    val typeId: Int?
)
