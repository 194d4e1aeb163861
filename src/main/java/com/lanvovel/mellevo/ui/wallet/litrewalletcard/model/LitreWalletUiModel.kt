/*
 * Holds the litre wallet's total and per-fuel balances, defaulting to zero and empty.
 */
package com.lanvovel.mellevo.ui.wallet.litrewalletcard.model

data class LitreWalletUiModel(
    val totalBalance: Double = 0.0,
    val balances: List<FuelTypeUiModel> = emptyList(),
)
