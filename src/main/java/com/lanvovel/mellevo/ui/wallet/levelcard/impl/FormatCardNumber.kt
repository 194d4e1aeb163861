/*
 * Prefixes a card number with "№ ", splitting a 16-character number into four space-separated
 * groups of four.
 */
package com.lanvovel.mellevo.ui.wallet.levelcard.impl

fun formatCardNumber(cardNumber: String): String {
    return "№ " + if (cardNumber.length == 16) {
        cardNumber.substring(0, 4) + " " + cardNumber.substring(4, 8) + " " + cardNumber.substring(
            startIndex = 8,
            endIndex = 12
        ) + " " + cardNumber.substring(
            startIndex = 12,
            endIndex = 16
        )
    } else {
        // Any other length, including empty, is shown unchanged after the prefix.
        cardNumber
    }
}
