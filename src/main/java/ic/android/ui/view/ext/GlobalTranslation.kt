/*
 * Walks up from the view through each parent that is a View, summing translationX and
 * translationY.
 */
package ic.android.ui.view.ext

import android.view.View
import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2

/**
 * A sum of translation properties across the view and its parents
 */
val View.globalTranslationPx: Int32Vector2 get() {
	var vector: Int32Vector2 = ConstantInt32Vector2(0, 0)
	var view = this
	do {
		// toInt truncates each view's translation before summing, so 0.6 on two views gives 0, not
		// 1.
		val translation = ConstantInt32Vector2(view.translationX.toInt(), view.translationY.toInt())
		vector = ConstantInt32Vector2(vector.x + translation.x, vector.y + translation.y)
		if (view.parent !is View) break
		else view = view.parent as View
	} while (true)
	return vector
}
