/*
 * Parses a string into a Date by pattern by converting the app Locale to a Java locale and calling
 * the Java-locale parseDateOrThrowUnableToParse.
 */
package ic.util.text.time.jdate

import ic.base.throwables.UnableToParseException
import ic.util.locale.Locale
import ic.util.locale.ext.getAsJavaLocale
import ic.util.locale.getCurrentLocale
import java.util.Date

/**
 * A failed parse surfaces here as UnableToParseException.
 */
@Throws(UnableToParseException::class)
fun parseDateOrThrowUnableToParse(
    string: String,
    pattern: String,
    locale: Locale = getCurrentLocale()
) : Date = parseDateOrThrowUnableToParse(
    string,
    pattern,
    locale.getAsJavaLocale()
)
