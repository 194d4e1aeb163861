/*
 * Implements LocaleEngine on the JVM by wrapping java.util.Locale in LocaleFromJavaLocale and
 * passing number and date work to the shared formatNumber, formatDate and
 * parseDateOrThrowUnableToParse helpers. Times go into Java as epoch milliseconds and come back
 * through Date.time.
 */
package ic.util.locale.impl

import ic.base.throwables.UnableToParseException
import ic.util.locale.Locale
import ic.util.locale.ext.asJavaLocale
import ic.util.text.numbers.formatNumber
import ic.util.text.time.jdate.formatDate
import ic.util.text.time.jdate.parseDateOrThrowUnableToParse
import ic.util.time.Time

import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

object JvmLocaleEngine : LocaleEngine {

	/**
	 * Built on each read, so it follows any later change to the JVM default locale.
	 */
	override val defaultLocale get() = LocaleFromJavaLocale(java.util.Locale.getDefault())

	override fun getLocale(
		languageCode : String,
		countryCode : String
	) = LocaleFromJavaLocale(java.util.Locale(languageCode, countryCode))

	/**
	 * Going through Double.toString gives the shortest decimal form, so 0.1 becomes BigDecimal 0.1
	 * rather than its long binary expansion.
	 */
	override fun formatFloat64(
		float64 : Double,
		pattern : String,
		locale : Locale,
		groupingSeparator : Char
	) = formatNumber(
		number = BigDecimal(float64.toString()),
		pattern = pattern,
		locale = locale,
		groupingSeparator = groupingSeparator
	)

	/**
	 * The calendar uses the JVM default time zone, and MONTH is zero-based, so epochMs 0 read in
	 * UTC gives year 1970, month 0, day 1.
	 */
	override fun getYear (time : Time, locale : Locale) = GregorianCalendar().apply {
		timeInMillis = time.epochMs
	}[Calendar.YEAR ]

	override fun getMonth(time : Time, locale : Locale) = GregorianCalendar().apply {
		timeInMillis = time.epochMs
	}[Calendar.MONTH]

	override fun getDayOfMonth(time : Time, locale : Locale) = GregorianCalendar().apply {
		timeInMillis = time.epochMs
	}[Calendar.DAY_OF_MONTH]

	@Throws(UnableToParseException::class)
	override fun parseTimeOrThrowUnableToParse(
		string : String,
		pattern : String,
		locale : Locale
	) = Time(
		parseDateOrThrowUnableToParse(
			string = string,
			pattern = pattern,
			locale = locale
		).time
	)

	/**
	 * asJavaLocale casts, so this accepts only LocaleFromJavaLocale instances.
	 */
	override fun formatTime(
		time : Time,
		pattern : String,
		locale : Locale,
		toUseStandaloneMonth : Boolean
	) = formatDate(
		date = Date(time.epochMs),
		pattern = pattern,
		locale = locale.asJavaLocale,
		toUseStandaloneMonth = toUseStandaloneMonth
	)

}
