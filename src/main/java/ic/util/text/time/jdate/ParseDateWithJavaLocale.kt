/*
 * Parses a string into a Date with SimpleDateFormat under a Java locale, logging any
 * ParseException and rethrowing it as UnableToParseException.
 */
package ic.util.text.time.jdate

import ic.base.throwables.UnableToParseException
import ua.mellevo.common.log.logError
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Throws(UnableToParseException::class)
internal fun parseDateOrThrowUnableToParse(
    string: String,
    pattern: String,
    locale: Locale = Locale.getDefault()
) : Date = try {
    // A new SimpleDateFormat is built on each call, so no formatter is shared between threads.
    val date = SimpleDateFormat(pattern, locale).parse(string)
    date!!
} catch (e: ParseException) {
    logError(e) { "Failure to parse '$string' by pattern $pattern" }
    // UnableToParseException is thrown as an object, so the original ParseException is kept only
    // in the log.
    throw UnableToParseException
}
