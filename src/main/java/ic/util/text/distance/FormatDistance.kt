/*
 * Formats a distance given in metres as text with a unit suffix: metres or kilometres for Metric,
 * with Cyrillic suffixes for Russian and Ukrainian, and always miles for Imperial.
 */
package ic.util.text.distance

import ic.base.primitives.float_.toString
import ic.util.locale.Locale
import ic.util.locale.currentLocale

fun formatDistance(
	distanceM: Float,
	locale: Locale = currentLocale,
	unitSystem: DistanceUnitSystem = DistanceUnitSystem.Metric
) : String {
	return when (unitSystem) {
		is DistanceUnitSystem.Metric -> {
			// Below 1000 the value is truncated to whole metres, so 999.9 shows as 999; from 1000
			// up it is divided by 1000, so 1500 becomes 1.5 km.
			if (distanceM < 1000) {
				val m = when (locale.languageCode) {
					"ru", "uk" -> "м"
					else -> "m"
				}
				"${distanceM.toInt()} $m"
			} else {
				val km = when (locale.languageCode) {
					"ru", "uk" -> "км"
					else -> "km"
				}
				(distanceM / 1000).toString(
					pattern = "##0.#",
					locale = locale
				) + " " + km
			}
		}
		is DistanceUnitSystem.Imperial -> {
			// Metres in one international mile
			(distanceM / 1609.344f).toString(
				pattern = "##0.#",
				locale = locale
			) + " mi"
		}
	}
}
