/*
 * Declares the platform operations for locales, number formatting, and time parsing and
 * formatting. The year, month and day getters have default bodies built on formatTime. Each one
 * formats the time with a one-field pattern and parses the text as an integer. An implementation
 * can therefore rely on formatTime for these getters or override them directly.
 */
package ic.util.locale.impl

import ic.base.annotations.ToOverride
import ic.base.throwables.UnableToParseException
import ic.util.locale.Locale
import ic.util.time.Time

interface LocaleEngine {

	val defaultLocale : Locale

	fun getLocale(languageCode : String, countryCode : String) : Locale

	/**************
	 * Formatters *
	 **************/

	fun formatFloat64(
		float64          : Double,
		pattern          : String,
		locale           : Locale,
		groupingSeparator : Char = ' '
	) : String

	@ToOverride fun getYear(time : Time, locale : Locale) : Int {
		val string = formatTime(
			time = time,
			pattern = "yyyy",
			locale = locale,
			toUseStandaloneMonth = false
		)
		try {
			return string.toInt()
		} catch (e : NumberFormatException) {
			// A non-numeric result is rethrown as UnableToParseException.Runtime carrying the
			// formatted text, so callers get an unchecked exception.
			throw UnableToParseException.Runtime("string: $string")
		}
	}

	@ToOverride fun getMonth(time : Time, locale : Locale) : Int {
		val string = formatTime(
			time = time,
			pattern = "M",
			locale = locale,
			toUseStandaloneMonth = false
		)
		// Months are zero-based, as in java.util.Calendar
		try {
			// Pattern M gives the month number without padding, so March formats as "3" and the
			// result is 2.
			return string.toInt() - 1
		} catch (e : NumberFormatException) {
			throw UnableToParseException.Runtime("string: $string")
		}
	}

	@ToOverride fun getDayOfMonth(time : Time, locale : Locale) : Int {
		val string = formatTime(
			time = time,
			pattern = "d",
			locale = locale,
			toUseStandaloneMonth = false
		)
		try {
			return string.toInt()
		} catch (e : NumberFormatException) {
			throw UnableToParseException.Runtime("string: $string")
		}
	}

	/****************
	 * From pattern *
	 ****************/

	@Throws(UnableToParseException::class)
	fun parseTimeOrThrowUnableToParse(
		string  : String,
		pattern : String,
		locale  : Locale,
	) : Time

	/**************
	 * To pattern *
	 **************/

	fun formatTime(
		time                 : Time,
		pattern              : String,
		locale               : Locale,
		toUseStandaloneMonth : Boolean
	) : String

}
