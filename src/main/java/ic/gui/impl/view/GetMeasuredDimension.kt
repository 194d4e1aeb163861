/*
 * Resolves one requested dimension: BY_CONTENT takes the children's measured size, and any other
 * value passes through unchanged.
 */
package ic.gui.impl.view

import ic.gui.dim.BY_CONTENT

internal fun getMeasuredDimension(
    dimensionToMeasure: Int,
    measuredChildrenDimension: Int
): Int = when (dimensionToMeasure) {
    BY_CONTENT -> measuredChildrenDimension
    else -> dimensionToMeasure
}
