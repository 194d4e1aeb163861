package ua.mellevo.feature.purse.transfer.tools

import ua.mellevo.common.format.format

/**
 * A discount per litre as shown before its unit, formatted like Number.format.
 */
fun Double.formatPrice(): String = format()
