/*
 * Builds a Locale from language and country codes through the platform locale engine.
 */
package ic.util.locale

import ic.base.platform.AndroidBasePlatform

fun Locale (languageCode: String, countryCode: String): Locale =
	AndroidBasePlatform.localeEngine.getLocale(languageCode, countryCode)
