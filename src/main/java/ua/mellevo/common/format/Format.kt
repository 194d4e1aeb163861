package ua.mellevo.common.format

import java.text.DecimalFormat

/**
 * At most two decimals, trailing zeros dropped, no grouping, the default locale's decimal separator
 * (a comma in uk/ru): 12.0 gives "12", 12.345 gives "12,35".
 */
fun Number.format(): String = DecimalFormat("0.##").format(this)
