/*
 * Formats the Int as an exact BigDecimal by pattern, defaulting to the current locale and a space
 * grouping separator.
 */
package ic.base.primitives.int_

import ic.util.locale.Locale
import ic.util.locale.currentLocale
import ic.util.text.numbers.formatNumber

import java.math.BigDecimal

internal fun Int.toString (pattern: String, locale: Locale = currentLocale, groupingSeparator: Char = ' ') : String =
	formatNumber(BigDecimal.valueOf(this.toLong()), pattern, locale, groupingSeparator)
