/*
 * Holds one transaction record in a form that kotlinx.serialization can read from and write to
 * JSON, including a nested agent model.
 */
package ua.mellevo.data.transactions.net.model

import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a JSON null for any of them decodes without failing.
 */
@Serializable
data class TransactionNetModel(
  val transactionId: Long?,
  val timestamp: String?,
  val label: String?,
  val quantity: Double?,
  val type: String?,
  val discount: Double?,
  val price: Double?,
  val purseId: Long?,
  val fuelLogo: String?,
  val priceAfterDiscount: Double?,
  val agent: TransactionAgentNetModel?,
)
