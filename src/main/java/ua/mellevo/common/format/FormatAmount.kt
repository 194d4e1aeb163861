package ua.mellevo.common.format

/**
 * A money amount as shown next to its currency, formatted like Number.format.
 */
fun formatAmount(amount: Number): String = amount.format()
