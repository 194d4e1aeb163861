package ic.util.text.time.jdate

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats by a SimpleDateFormat pattern. With toUseStandaloneMonth the month is written in its
 * standalone form ("січень" rather than "січня"), as it stands without a day.
 */
fun formatDate(
    date: Date,
    pattern: String,
    locale: Locale,
    toUseStandaloneMonth: Boolean
) : String {
    val datePattern = if (toUseStandaloneMonth) toStandaloneMonthPattern(pattern) else pattern
    // A new SimpleDateFormat per call, because its instances must not be shared across threads.
    return SimpleDateFormat(datePattern, locale).format(date)
}

/**
 * Turns the month letters M into the standalone month letters L, outside quoted text.
 */
private fun toStandaloneMonthPattern (pattern: String) : String {
    val builder = StringBuilder()
    var isQuoted = false
    for (character in pattern) {
        if (character == '\'') isQuoted = !isQuoted
        builder.append(if (!isQuoted && character == 'M') 'L' else character)
    }
    return builder.toString()
}
