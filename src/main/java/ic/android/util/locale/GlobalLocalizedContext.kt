/*
 * Holds the app-wide localized context; assigning it also sets the current locale, and reading
 * before any assignment throws.
 */
package ic.android.util.locale

import android.content.Context
import ic.util.locale.setCurrentLocale
import ic.util.locale.impl.LocaleFromJavaLocale

private var globalLocalizedContextField: Context? = null

var globalLocalizedContext: Context
	get() = globalLocalizedContextField!!
	set(value) {
		globalLocalizedContextField = value
		setCurrentLocale(LocaleFromJavaLocale(value.resources.configuration.locale))
	}
