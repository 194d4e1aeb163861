package ic.android.ui.view.ext

import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2

/**
 * Extension property for [android.view.View] that provides access to the global position of the view as
 * a two-dimensional vector that contains the coordinates of the top-left corner (in screen pixels).
 */
inline val android.view.View.globalPositionPxWithTranslation: Int32Vector2
    get() {
        // Fills x then y. Each read allocates a new array and returns a fresh snapshot, which does
        // not follow later moves.
        val coords = IntArray(2)
        getLocationOnScreen(coords)
        return ConstantInt32Vector2(coords[0], coords[1])
    }
