/*
 * Parses a string into a Time with a single pattern through the platform locale engine, using the
 * en-GB locale by default. parseOrThrowUnableToParse does the work, and the other three functions
 * wrap it. They differ in how they treat null input and a failed parse: rethrowing as a
 * RuntimeException or returning null.
 */
package ic.util.time.ext

import ic.base.platform.AndroidBasePlatform
import ic.base.platform.BasePlatform
import ic.base.throwables.UnableToParseException
import ic.util.locale.Locale
import ic.util.time.Time

fun Time.Companion.parseOrThrowUnableToParse(

    string: String,

    pattern: String,

    locale: Locale = Locale("en", "GB")

): Time {

    return (AndroidBasePlatform as BasePlatform).localeEngine.parseTimeOrThrowUnableToParse(
        string, pattern = pattern, locale
    )
}

fun Time.Companion.parse(

    string: String,

    pattern: String,

    locale: Locale = Locale("en", "GB")

): Time {

    return try { parseOrThrowUnableToParse(string, pattern, locale) }

    catch (ignored: UnableToParseException) {

        // Only the input string goes into the message, and the UnableToParseException is not
        // attached as the cause.
        throw RuntimeException("string: $string")
    }
}

fun Time.Companion.parseOrNull(

    string: String?,

    pattern: String,

    locale: Locale = Locale("en", "GB")

): Time? {

    // A null string gives null, while an empty or blank string still goes to the parser.
    if (string == null)
        return null


    return try { parseOrThrowUnableToParse(string, pattern, locale) }

    catch (ignored: UnableToParseException) {

        null
    }
}

fun Time.Companion.parseNullable(

    string: String?,

    pattern: String,

    locale: Locale = Locale("en", "GB")

) : Time? {

    // Unlike parseOrNull, a blank string also gives null here, while a non-blank string that fails
    // to parse throws.
    if (string.isNullOrBlank())
        return null


    return try { parseOrThrowUnableToParse(string, pattern, locale) }

    catch (ignored: UnableToParseException) {

        throw RuntimeException("string: $string")
    }
}
