/*
 * Measures a linear view group when either requested axis is BY_CONTENT. Every child is measured
 * through measureChild with BY_CONTENT on both axes. The results are summed along the orientation
 * and maximised across it. Each axis of the total then goes through getMeasuredDimension, so only
 * the BY_CONTENT axes take the children's size and fixed axes keep their requested value.
 */
package ic.gui.impl.view.linear.measure

import ic.base.throwables.Break
import ic.base.throwables.NotImplementedYet
import ic.base.vectors.int32vec2.Int32Vec2
import ic.base.vectors.int32vec2.withY
import ic.base.vectors.int32vec2.x
import ic.base.vectors.int32vec2.y
import ic.gui.dim.BY_CONTENT
import ic.gui.impl.view.getMeasuredDimension
import ic.gui.impl.view.linear.Orientation

internal fun measureLinearViewGroup(
    orientation: Orientation,
    sizeToMeasure: Int32Vec2,
    childrenCount: Int,
    measureChild: (positionNumber: Int, sizeToMeasure: Int32Vec2) -> Int32Vec2,
    getChildLayoutSize: (positionNumber: Int) -> Int32Vec2
): Int32Vec2 {

    // One BY_CONTENT axis is enough to require measuring the children, because that axis depends
    // on them even when the other axis is fixed.
    if (
        sizeToMeasure.x == BY_CONTENT ||
        sizeToMeasure.y == BY_CONTENT
    ) {

        var measuredX = 0
        var measuredY = 0

        var positionNumber = 0
        while (positionNumber < childrenCount) {
            try {
                // The parent passes down no bound: each child is asked for its own content size on
                // both axes.
                val childSizeToMeasure = BY_CONTENT withY BY_CONTENT
                val childMeasuredSize = measureChild(positionNumber, childSizeToMeasure)
                val childMeasuredSizeX = childMeasuredSize.x
                val childMeasuredSizeY = childMeasuredSize.y
                when (orientation) {
                    Orientation.Horizontal -> {
                        measuredX += childMeasuredSizeX
                        if (childMeasuredSizeY > measuredY) {
                            measuredY = childMeasuredSizeY
                        }
                    }
                    Orientation.Vertical -> {
                        if (childMeasuredSizeX > measuredX) {
                            measuredX = childMeasuredSizeX
                        }
                        measuredY += childMeasuredSizeY
                    }
                }
            } catch (breakThrowable: Break) {
                // A Break from a callback stops measuring the remaining children
                break
            }
            positionNumber++
        }

        // Across the orientation the total is the widest or tallest child; along it the total is
        // the sum of all children measured before any Break.
        val measuredSize = measuredX withY measuredY


        // For example, a request of 100 x BY_CONTENT, vertical, with children 40x10 and 60x15
        // keeps x at 100 and sets y to 10 + 15 = 25.
        return getMeasuredDimension(
            dimensionToMeasure = sizeToMeasure.x,
            measuredChildrenDimension = measuredSize.x
        ) withY getMeasuredDimension(
            dimensionToMeasure = sizeToMeasure.y,
            measuredChildrenDimension = measuredSize.y
        )

    }

    throw NotImplementedYet()

}
