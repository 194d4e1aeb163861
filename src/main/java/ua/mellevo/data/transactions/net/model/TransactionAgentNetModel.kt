/*
 * Serializable network shape of a transaction agent, holding a name and phone that may each be
 * null.
 */
package ua.mellevo.data.transactions.net.model

import kotlinx.serialization.Serializable

@Serializable
data class TransactionAgentNetModel(
    val name: String?,
    val phone: String?,
)
