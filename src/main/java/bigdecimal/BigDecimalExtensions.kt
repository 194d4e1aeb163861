/*
 * Passes the number, pattern, locale and grouping separator to formatNumber and returns its text;
 * by default it uses the device locale and a space as separator.
 */
package bigdecimal

import java.math.BigDecimal
import java.util.Locale
import unnamed.formatNumber

fun BigDecimal.toString(
    pattern: String,
    locale: Locale = Locale.getDefault(),
    groupingSeparator: Char = ' '
): String = formatNumber(this, pattern, locale, groupingSeparator)
