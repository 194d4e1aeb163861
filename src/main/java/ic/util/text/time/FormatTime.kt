/*
 * Formats a Time by pattern by passing every argument to the Android base platform's locale
 * engine, with the current locale as the default.
 */
package ic.util.text.time

import ic.base.platform.AndroidBasePlatform
import ic.util.locale.Locale
import ic.util.locale.getCurrentLocale
import ic.util.time.Time

fun formatTime(
    time: Time,
    pattern: String,
    locale: Locale = getCurrentLocale(),
    toUseStandaloneMonth: Boolean = false
) = AndroidBasePlatform.localeEngine.formatTime(
    time,
    pattern,
    locale,
    toUseStandaloneMonth
)
