/*
 * Lists the kinds of transaction a TransactionModel type can take.
 */
package ua.mellevo.domain.transactions.model

enum class TransactionType {
    TOP_UP, RETRIEVE, HOLD
}
