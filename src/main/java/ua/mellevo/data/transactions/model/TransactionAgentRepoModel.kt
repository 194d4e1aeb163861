/*
 * Holds a transaction agent's name and phone, either of which may be null.
 */
package ua.mellevo.data.transactions.model

data class TransactionAgentRepoModel(
    val name: String?,
    val phone: String?,
)
