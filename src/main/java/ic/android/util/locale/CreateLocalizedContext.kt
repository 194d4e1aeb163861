/*
 * Builds a Context whose resources use the saved app language, or the system language when none is
 * saved.
 */
package ic.android.util.locale

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

fun createLocalizedContext(sourceContext: Context): Context {
	val resources = sourceContext.resources
	val resourcesLanguage = resources.configuration.locale.language
	val defaultLanguageCode = Resources.getSystem().configuration.locale.language
	val languageCode = getSavedAppLanguageCode() ?: defaultLanguageCode
	// A language equal to the current resources' language returns the source unchanged; otherwise
	// a copied configuration gets the new locale, e.g. saved "de" over English resources.
	return when (languageCode) {
		resourcesLanguage -> sourceContext
		else -> sourceContext.createConfigurationContext(
			Configuration(resources.configuration).apply {
				setLocale(Locale(languageCode))
			}
		)
	}
}
