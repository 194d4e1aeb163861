/*
 * History screen tabs; UiState starts on TRANSACTIONS by default.
 */
package ua.mellevo.feature.transactions.history

enum class TransactionsTab {
    TRANSACTIONS,
    RECALCULATIONS,
}
