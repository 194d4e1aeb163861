/*
 * Closed set of distance unit systems, each carrying a distinct byte id.
 */
package ic.util.text.distance

sealed class DistanceUnitSystem {

	abstract val id: Byte

	object Metric : DistanceUnitSystem() {
		override val id: Byte
			get() = 1.toByte()
	}

	object Imperial : DistanceUnitSystem() {
		override val id: Byte
			get() = 2.toByte()
	}
}
