/*
 * Formats a BigDecimal through formatNumber, defaulting to the JVM default locale and a space as
 * the grouping separator.
 */
package ic.base.bigdecimal

import ic.util.text.numbers.formatNumber

import java.math.BigDecimal
import java.util.Locale

fun BigDecimal.toString (pattern: String, locale: Locale = Locale.getDefault(), groupingSeparator: Char = ' '): String {
	return formatNumber(this, pattern, locale, groupingSeparator)
}
