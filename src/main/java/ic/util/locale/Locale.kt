/*
 * Locale abstraction that exposes a language code; companion getters build the current locale or a
 * preset locale on each read.
 */
package ic.util.locale

interface Locale {

	val languageCode: String

	companion object {
		val current: Locale get() = currentLocale
		val american: Locale get() = Locale("en", "US")
		val british: Locale get() = Locale("en", "GB")
		val ukrainian: Locale get() = Locale("uk", "UA")
	}

}
