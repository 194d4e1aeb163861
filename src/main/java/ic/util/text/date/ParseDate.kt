/*
 * Forwards date parsing by pattern and locale to the jdate package, as a top-level function and as
 * an extension on the string.
 */
package ic.util.text.date

import ic.base.throwables.UnableToParseException
import java.util.Date
import java.util.Locale

/**
 * ic.util.text.time.jdate.parseDateOrThrowUnableToParse under this package, as a function and on the
 * string.
 */
@Throws(UnableToParseException::class)
fun parseDateOrThrowUnableToParse (
	string: String,
	pattern: String,
	locale: Locale
) : Date = ic.util.text.time.jdate.parseDateOrThrowUnableToParse(string, pattern, locale)

/**
 * Without its own JvmName, this extension would have the same JVM signature as the function above.
 */
@Throws(UnableToParseException::class)
@JvmName("parseDateOrThrowUnableToParseOnReceiver")
fun String.parseDateOrThrowUnableToParse (
	pattern: String,
	locale: Locale
) : Date = ic.util.text.time.jdate.parseDateOrThrowUnableToParse(this, pattern, locale)
