/*
 * Widens the Float to Double and formats it through the platform locale engine; the locale
 * defaults to the current one, unlike the Double version's en-US.
 */
package ic.base.primitives.float_

import ic.base.platform.AndroidBasePlatform
import ic.util.locale.Locale
import ic.util.locale.currentLocale

internal fun Float.toString (pattern: String, locale: Locale = currentLocale, groupingSeparator: Char = ' ') =
	AndroidBasePlatform.localeEngine.formatFloat64(
		float64 = this.toDouble(),
		pattern = pattern,
		locale = locale,
		groupingSeparator = groupingSeparator
	)
