/*
 * Holds the immutable snapshot that the refill screen renders. The defaults describe the state
 * before prices, discounts or an order have loaded.
 */
package ua.mellevo.feature.purse.refill

/**
 * The typed quantityInput text is kept alongside the numeric quantity; isBuyForMe defaults to
 * true.
 */
data class UiState(
    val isPricesLoading: Boolean = false,
    val isDiscountsLoading: Boolean = false,
    val isCreateOrderProcessing: Boolean = false,
    val isPaymentAvailable: Boolean = false,
    val isBuyForMe: Boolean = true,
    val conditions: List<ConditionsUiState> = emptyList(),
    val quantity: Double = 0.0,
    val quantityInput: String = "",
    val receivePhone: String = "",
    val prices: List<FuelPriceUiState> = emptyList(),
    val amount: Double = 0.0,
    val infos: DiscountsTableUiState? = null,
    val refillForFriendAvailable: Boolean = false,
)
