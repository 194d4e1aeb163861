package com.lanvovel.mellevo.adapter.history

/**
 * One row of a card's history: what was bought, what it cost and the bonuses it gave.
 */
data class ItemHistory(val name: String, val price: Double, val bonus: Double)
