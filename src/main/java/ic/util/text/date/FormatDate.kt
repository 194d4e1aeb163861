package ic.util.text.date

import java.util.Date
import java.util.Locale

/**
 * ic.util.text.time.jdate.formatDate under this package, as a function and on the date.
 */
fun formatDate (
	date: Date,
	pattern: String,
	locale: Locale,
	toUseStandaloneMonth: Boolean
) : String = ic.util.text.time.jdate.formatDate(date, pattern, locale, toUseStandaloneMonth)

@JvmName("formatDateOnReceiver")
fun Date.formatDate (
	pattern: String,
	locale: Locale,
	toUseStandaloneMonth: Boolean
) : String = ic.util.text.time.jdate.formatDate(this, pattern, locale, toUseStandaloneMonth)
