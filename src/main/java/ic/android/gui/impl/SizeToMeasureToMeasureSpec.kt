/*
 * Single-axis form of the spec building in View.measure. Int.MIN_VALUE becomes UNSPECIFIED,
 * Int.MAX_VALUE throws, and any other value becomes an EXACTLY spec of that size.
 */
package ic.android.gui.impl

import android.view.View
import ic.base.throwables.InvalidValue

internal fun sizeToMeasureToMeasureSpec(sizeToMeasure: Int): Int {
    return when (sizeToMeasure) {
        Int.MAX_VALUE -> throw InvalidValue.Runtime("We are measuring the container")
        Int.MIN_VALUE -> View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        else -> View.MeasureSpec.makeMeasureSpec(sizeToMeasure, View.MeasureSpec.EXACTLY)
    }
}
