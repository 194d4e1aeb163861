/*
 * Formats a Double by pattern through the platform locale engine, defaulting to the en-US locale
 * and a space grouping separator.
 */
package ic.base.primitives.double_

import ic.base.platform.AndroidBasePlatform
import ic.util.locale.Locale

internal fun Double.toString (pattern: String, locale: Locale = Locale("en", "US"), groupingSeparator: Char = ' ') =
	AndroidBasePlatform.localeEngine.formatFloat64(
		float64 = this,
		pattern = pattern,
		locale = locale,
		groupingSeparator = groupingSeparator
	)
