/*
 * Adds a layout change listener that passes the view's new width and height to a callback.
 */
package ic.android.ui.view.ext

import android.view.View
import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2

fun View.setOnLayoutChangedAction(

	onLayoutChangedAction : (viewSize: Int32Vector2) -> Unit

) {

	addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

		// Old bounds are ignored, so a new left of 10 and right of 110 give width 100.
		override fun onLayoutChange(
			view: View,
			left: Int,
			top: Int,
			right: Int,
			bottom: Int,
			oldLeft: Int,
			oldTop: Int,
			oldRight: Int,
			oldBottom: Int
		) = onLayoutChangedAction(ConstantInt32Vector2(right - left, bottom - top))

	})

}
