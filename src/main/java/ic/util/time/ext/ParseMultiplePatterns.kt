/*
 * Tries each pattern in list order against one string and returns the Time from the first pattern
 * that parses. Each failed attempt is recorded to Firebase Crashlytics, even when a later pattern
 * matches. The four variants share this loop but differ in how they treat null or blank input and
 * in what happens when every pattern fails: rethrowing UnableToParseException, wrapping it as
 * UnableToParseException.Runtime, or returning null. The locale defaults to currentLocale.
 */
package ic.util.time.ext

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.throwables.UnableToParseException
import ic.struct.list.List
import ic.util.locale.Locale
import ic.util.locale.currentLocale
import ic.util.time.Time

fun Time.Companion.parseOrThrowUnableToParse(

    string: String,

    patterns: List<String>,

    locale: Locale = currentLocale

): Time {

    // With an empty pattern list the loop never runs and control goes straight to the throw below.
    for (index in 0L until patterns.length) { val pattern = patterns[index]

        try {

            return parseOrThrowUnableToParse(string, pattern, locale)
        }

        catch (error: UnableToParseException) {

            Firebase.crashlytics.recordException(error)
        }
    }

    throw UnableToParseException
}

fun Time.Companion.parse(

    string: String,

    patterns: List<String>,

    locale: Locale = currentLocale

): Time {

    try {

        for (index in 0L until patterns.length) { val pattern = patterns[index]

            try {

                return parseOrThrowUnableToParse(string, pattern, locale)
            }

            catch (error: UnableToParseException) {

                Firebase.crashlytics.recordException(error)
            }
        }

        throw UnableToParseException
    }

    catch (error: UnableToParseException) {

        // The failure from the loop is passed into UnableToParseException.Runtime as its argument.
        throw UnableToParseException.Runtime(error)
    }
}

fun Time.Companion.parseNullable(

    string: String?,

    patterns: List<String>,

    locale: Locale = currentLocale

) : Time? {

    // A null or blank string returns null before any pattern is tried or logged. Any other string
    // that no pattern parses still throws.
    if (string.isNullOrBlank())
        return null


    try {

        for (index in 0L until patterns.length) { val pattern = patterns[index]

            try {

                return parseOrThrowUnableToParse(string, pattern, locale)
            }

            catch (error: UnableToParseException) {

                Firebase.crashlytics.recordException(error)
            }
        }

        throw UnableToParseException
    }

    catch (error: UnableToParseException) {

        throw UnableToParseException.Runtime(error)
    }
}

fun Time.Companion.parseOrNull(

    string: String?,

    patterns: List<String>,

    locale: Locale = currentLocale

) : Time? {

    if (string == null)
        return null


    return try {

        for (index in 0L until patterns.length) { val pattern = patterns[index]

            try {

                return parseOrThrowUnableToParse(string, pattern, locale)
            }

            catch (error: UnableToParseException) {

                Firebase.crashlytics.recordException(error)
            }
        }

        // This throw is caught just below and turned into null, while the return inside the loop
        // exits the whole function.
        throw UnableToParseException
    }

    catch (error: UnableToParseException) {

        null
    }
}
