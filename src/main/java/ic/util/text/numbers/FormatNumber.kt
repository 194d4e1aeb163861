/*
 * Formats a BigDecimal with a DecimalFormat pattern, taking the locale's symbols except the
 * grouping separator, which defaults to a space. The second overload converts the library Locale,
 * by default the current one, to a Java locale and delegates to the first.
 */
package ic.util.text.numbers

import ic.util.locale.Locale
import ic.util.locale.currentLocale
import ic.util.locale.ext.asJavaLocale

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale as JavaLocale

fun formatNumber (
	number: BigDecimal,
	pattern: String,
	locale: JavaLocale,
	groupingSeparator : Char = ' '
): String {

	val decimalFormatSymbols = DecimalFormatSymbols(locale)

	decimalFormatSymbols.groupingSeparator = groupingSeparator

	val formatter = DecimalFormat(
		pattern,
		decimalFormatSymbols
	)

	return formatter.format(number)

}

fun formatNumber (
	number: BigDecimal,
	pattern: String,
	locale: Locale = currentLocale,
	groupingSeparator : Char = ' '
): String {

	return formatNumber(
		number = number,
		pattern = pattern,
		locale = locale.asJavaLocale,
		groupingSeparator = groupingSeparator
	)

}
