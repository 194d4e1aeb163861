/*
 * Formats a Time as text by forwarding its pattern, locale and standalone-month flag to
 * formatTime.
 */
package ic.util.time.ext

import ic.util.locale.Locale
import ic.util.locale.currentLocale
import ic.util.text.time.formatTime
import ic.util.time.Time

fun Time.toString (pattern: String, locale: Locale = currentLocale, toUseStandaloneMonth: Boolean = false) =
	formatTime(this, pattern, locale, toUseStandaloneMonth)
