/*
 * Holds a card's id, cardPan and card_type as plain strings.
 */
package com.lanvovel.mellevo.ui.wallet.scard.topup

class Card(
    val id: String,
    val cardPan: String,
    val card_type: String
)
