/*
 * Measures a linear run of children and returns the size they take up together. For each position,
 * getChildSizeToMeasure supplies the size to offer, measureChild measures the child with it, and
 * the result is folded in. Along the orientation's axis the sizes add up, and across it the
 * largest wins. Children are visited in index order, so a Break stops measuring at the first child
 * that throws it.
 */
package ic.gui.impl.view.linear.measure

import ic.base.throwables.Break
import ic.base.vectors.int32vec2.Int32Vec2
import ic.base.vectors.int32vec2.withY
import ic.base.vectors.int32vec2.x
import ic.base.vectors.int32vec2.y
import ic.gui.impl.view.linear.Orientation

internal fun measureChildren(
    childrenCount: Int,
    getChildSizeToMeasure: (positionNumber: Int) -> Int32Vec2,
    measureChild: (positionNumber: Int, sizeToMeasure: Int32Vec2) -> Int32Vec2,
    orientation: Orientation
): Int32Vec2 {

    // Both totals start at zero, so zero children, or a Break at the first child, yields 0x0.
    var measuredX = 0
    var measuredY = 0

    var positionNumber = 0
    while (positionNumber < childrenCount) {
        try {
            val sizeToMeasure = getChildSizeToMeasure(positionNumber)
            val childMeasuredSize = measureChild(positionNumber, sizeToMeasure)
            val childMeasuredSizeX = childMeasuredSize.x
            val childMeasuredSizeY = childMeasuredSize.y
            // For example, horizontal with children 30x10 and 20x25: x sums to 50 and y takes the
            // max of 25, giving 50x25.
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

    return measuredX withY measuredY

}
