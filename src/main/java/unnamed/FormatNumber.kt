/*
 * Formats a BigDecimal with a DecimalFormat pattern and the locale's symbols, but swaps in the
 * given grouping separator, a space by default.
 */
package unnamed

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun formatNumber(number: BigDecimal, pattern: String, locale: Locale, groupingSeparator: Char = ' '): String =
    DecimalFormatSymbols(locale).run {
        this.groupingSeparator = groupingSeparator
        DecimalFormat(pattern, this).format(number)
    }
