package ic.util.text.time

import ic.util.locale.Locale
import ic.util.locale.getCurrentLocale
import ic.util.time.Time

/**
 * Extension form of formatTime, for callers that write time.formatTime(pattern, locale, false).
 */
fun Time.formatTime(
    pattern: String,
    locale: Locale = getCurrentLocale(),
    toUseStandaloneMonth: Boolean = false
) = formatTime(this, pattern, locale, toUseStandaloneMonth)
