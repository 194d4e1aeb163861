package ic.gui.impl.view.simple.measure

import ic.base.throwables.InvalidValue

// Int.MIN_VALUE stands for wrap content, Int.MAX_VALUE for match parent
internal inline fun measureDimension (
	sizeToMeasure: Int,
	intrinsicSize: Int
) : Int {

	// Match parent has to be resolved to a concrete size before this point.
	return when (sizeToMeasure) {
		Int.MIN_VALUE -> intrinsicSize
		Int.MAX_VALUE -> throw InvalidValue.Runtime("We trying to measure the container")
		else -> sizeToMeasure
	}

}
