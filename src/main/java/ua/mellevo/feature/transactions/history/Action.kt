/*
 * User intents for the transaction history screen; only tab selection exists.
 */
package ua.mellevo.feature.transactions.history

sealed interface Action {

    data class SelectTab(val tab: TransactionsTab) : Action
}
