package ic.android.ui.view.ext

import android.view.View

/**
 * Sets the same scale on both axes, around the view's pivot.
 */
fun View.setScale(scale: Float) {
	scaleX = scale
	scaleY = scale
}
