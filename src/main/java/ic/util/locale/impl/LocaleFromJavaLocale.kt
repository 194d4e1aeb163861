package ic.util.locale.impl

import ic.util.locale.Locale

/**
 * A Locale backed by a java.util.Locale.
 */
data class LocaleFromJavaLocale (

	val javaLocale: java.util.Locale

) : Locale {

	override val languageCode : String get() = javaLocale.language

}
