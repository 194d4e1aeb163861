/*
 * Works out a linear container's size from the size requested for it. When neither axis is
 * BY_CONTENT, the request is returned as is and no child is measured. Otherwise each child is
 * measured by measureChild with BY_CONTENT on both axes. The sizes are summed along the
 * orientation and maximised across it, and getMeasuredDimension chooses per axis between the
 * request and the children's total.
 */
package ic.gui.impl.view.linear.measure

import ic.base.throwables.Break
import ic.base.vectors.int32vec2.Int32Vec2
import ic.base.vectors.int32vec2.withY
import ic.base.vectors.int32vec2.x
import ic.base.vectors.int32vec2.y
import ic.gui.dim.BY_CONTENT
import ic.gui.impl.view.getMeasuredDimension
import ic.gui.impl.view.linear.Orientation

internal fun measureSize(
    sizeToMeasure: Int32Vec2,
    childrenCount: Int,
    measureChild: (positionNumber: Int, sizeToMeasure: Int32Vec2) -> Int32Vec2,
    orientation: Orientation
): Int32Vec2 {

    // Fixed sizes, including BY_CONTAINER, need nothing from the children, so the whole loop is
    // skipped for them.
    return if (
        sizeToMeasure.x == BY_CONTENT ||
        sizeToMeasure.y == BY_CONTENT
    ) {

        var measuredX = 0
        var measuredY = 0

        var positionNumber = 0
        while (positionNumber < childrenCount) {
            try {
                // Children get no bound from the parent and report their own content size on both
                // axes.
                val childSizeToMeasure = BY_CONTENT withY BY_CONTENT
                val childMeasuredSize = measureChild(positionNumber, childSizeToMeasure)
                val childMeasuredSizeX = childMeasuredSize.x
                val childMeasuredSizeY = childMeasuredSize.y
                // For example, horizontal with children 30x10 and 20x25 gives a width of 50 and a
                // height of 25.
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

        val measuredSize = measuredX withY measuredY


        // With a request of BY_CONTENT x 40, the example above yields 50x40: only the BY_CONTENT
        // axis takes the children's value.
        getMeasuredDimension(
            dimensionToMeasure = sizeToMeasure.x,
            measuredChildrenDimension = measuredSize.x
        ) withY getMeasuredDimension(
            dimensionToMeasure = sizeToMeasure.y,
            measuredChildrenDimension = measuredSize.y
        )

    } else sizeToMeasure

}
