package ua.mellevo.common.format

/**
 * Receiver form of formatAmount.
 */
fun Number.formatAmount(): String = formatAmount(this)
