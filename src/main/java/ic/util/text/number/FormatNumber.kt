package ic.util.text.number

import java.math.BigDecimal
import java.util.Locale

/**
 * Formats a number by a DecimalFormat pattern ("#.##"), with the locale's decimal separator and the
 * given grouping separator.
 */
fun formatNumber (
	number: BigDecimal,
	pattern: String,
	locale: Locale = Locale.getDefault(),
	groupingSeparator: Char = ' '
) : String = ic.util.text.numbers.formatNumber(
	number = number,
	pattern = pattern,
	locale = locale,
	groupingSeparator = groupingSeparator
)

/**
 * The same, on the number. A BigDecimal is never NaN, so nanFormattedAs has no effect on it.
 */
fun BigDecimal.formatNumber (
	pattern: String,
	locale: Locale = Locale.getDefault(),
	groupingSeparator: Char = ' ',
	nanFormattedAs: Char = ' '
) : String = formatNumber(
	number = this,
	pattern = pattern,
	locale = locale,
	groupingSeparator = groupingSeparator
)
