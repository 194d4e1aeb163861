/*
 * Holds one fuel purse's name, id, optional logo URL and balance.
 */
package com.lanvovel.mellevo.ui.wallet.litrewalletcard.model

data class FuelTypeUiModel(
    val purseName: String,
    val purseId: Long,
    val purseLogoUrl: String?,
    val balance: Double,
)
