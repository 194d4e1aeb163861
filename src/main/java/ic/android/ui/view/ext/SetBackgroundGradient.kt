/*
 * Sets a two-color GradientDrawable background with rounded corners. The orientation is chosen
 * from the signs of the direction vector.
 */
package ic.android.ui.view.ext

import android.graphics.drawable.GradientDrawable
import android.view.View

fun View.setBackgroundLinearGradient(
startColor: Int
, endColor: Int
, directionX: Float
, directionY: Float
, cornersRadius: Int = 0
) {
// Example: (1, 0) gives LEFT_RIGHT, (1, 1) gives TL_BR and (0, 2) gives TOP_BOTTOM, because
// magnitude is ignored.
val orientation = when {
directionX > 0f && directionY == 0f -> GradientDrawable.Orientation.LEFT_RIGHT
directionX > 0f && directionY > 0f -> GradientDrawable.Orientation.TL_BR
directionX == 0f && directionY > 0f -> GradientDrawable.Orientation.TOP_BOTTOM
else -> TODO()
}
GradientDrawable(
orientation
, intArrayOf(startColor, endColor)
).apply {
setCornerRadius(cornersRadius.toFloat())
}.also(::setBackground)
}
