/*
 * Reads the application's primary locale from the global localized context's resource
 * configuration.
 */
package ic.android.util.locale

import android.os.Build
import java.util.Locale

val currentLocale: Locale
	get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
		// API 24 and later keep a locale list; index 0 is the preferred one.
		globalLocalizedContext.resources.configuration.locales[0]
	} else {
		@Suppress("DEPRECATION")
		globalLocalizedContext.resources.configuration.locale
	}
