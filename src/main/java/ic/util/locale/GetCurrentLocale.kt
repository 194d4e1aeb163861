package ic.util.locale

/** currentLocale under the getter name some callers import. */
fun getCurrentLocale () : Locale = currentLocale

/** Sets currentLocale, under the setter name some callers import. */
fun setCurrentLocale (locale: Locale) {
	currentLocale = locale
}
