/*
 * Holds a loyalty level card's number, bar code, BigDecimal balance and one of three look
 * variants.
 */
package com.lanvovel.mellevo.model.loyaltycard.level

import java.math.BigDecimal

class LevelCard(
    val number: String,
    val barCode: String,
    val balanceUah: BigDecimal,
    val look: Look
) {
    sealed class Look {
        object Normal : Look()
        object Captain : Look()
        object Metro : Look()

        companion object
    }

    companion object
}
