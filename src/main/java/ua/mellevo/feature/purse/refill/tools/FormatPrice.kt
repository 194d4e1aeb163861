package ua.mellevo.feature.purse.refill.tools

import ua.mellevo.common.format.format

/**
 * A discount per litre as shown before its unit, formatted like Number.format.
 */
fun formatPrice(price: Double): String = price.format()
