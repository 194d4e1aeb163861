/*
 * Formats a java.util.Date by converting the app Locale, the current one by default, to a Java
 * locale and then calling formatDate with it.
 */
package ic.util.text.time.jdate

import ic.util.locale.Locale
import ic.util.locale.ext.getAsJavaLocale
import ic.util.locale.getCurrentLocale
import java.util.Date

fun formatDate(
    date: Date,
    pattern: String,
    locale: Locale = getCurrentLocale(),
    toUseStandaloneMonth: Boolean = false
) = formatDate(
    date,
    pattern,
    locale.getAsJavaLocale(),
    toUseStandaloneMonth
)
