package ic.gui.impl.view.stack.measure

// Int.MIN_VALUE stands for wrap content, Int.MAX_VALUE for match parent
internal inline fun getChildDimensionToMeasure(
	containerDimension: Int,
	childLayoutDimension: Int
) : Int {

	var childDimensionToMeasure = containerDimension

	when (childLayoutDimension) {
		Int.MIN_VALUE -> childDimensionToMeasure = Int.MIN_VALUE
		// Match parent keeps the container dimension, so the child is offered the full available
		// size.
		Int.MAX_VALUE -> {}
		else -> {
			childDimensionToMeasure = childLayoutDimension
		}
	}

	return childDimensionToMeasure

}
