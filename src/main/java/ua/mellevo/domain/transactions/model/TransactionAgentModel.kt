/*
 * Holds an optional name and phone for the agent of a transaction.
 */
package ua.mellevo.domain.transactions.model

data class TransactionAgentModel(
    val name: String?,
    val phone: String?,
)
