package ua.mellevo.common.format

/**
 * Argument form of Number.format.
 */
fun format(number: Number): String = number.format()
