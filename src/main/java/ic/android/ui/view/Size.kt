/*
 * Reads a view's measured width and height, in pixels, into a vector.
 */
package ic.android.ui.view

import android.view.View
import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2

val View.sizePx: Int32Vector2 get() = ConstantInt32Vector2(measuredWidth, measuredHeight)
