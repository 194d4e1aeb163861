package ua.mellevo.common.format

/**
 * A fuel quantity in litres as shown next to its unit, formatted like Number.format.
 */
fun formatQuantity(quantity: Number): String = quantity.format()
