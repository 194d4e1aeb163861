/*
 * Immutable screen state that defaults to not loading, zero capacity and the transactions tab.
 */
package ua.mellevo.feature.transactions.history

data class UiState(
    val isLoading: Boolean = false,
    val fuelWalletCapacity: Double = 0.0,
    val activeTab: TransactionsTab = TransactionsTab.TRANSACTIONS,
)
