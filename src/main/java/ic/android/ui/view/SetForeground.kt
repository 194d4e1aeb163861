/*
 * Sets a view's foreground from a drawable or from a resource id, keeping the id per view in a
 * weak map so that repeated calls with the same id skip reloading.
 */
package ic.android.ui.view

import android.graphics.drawable.Drawable
import android.view.View
import ic.android.storage.res.getResDrawable
import java.util.WeakHashMap

// Remembers which drawable resource is currently set as a view's foreground
private val viewForegroundResIds = WeakHashMap<View, Int>()

fun View.setForegroundFromDrawable(foregroundDrawable: Drawable?) {
	foreground = foregroundDrawable
	// Dropping the entry makes the next call by resource id reload the drawable.
	viewForegroundResIds.remove(this)
}

fun View.setForegroundFromResource(drawableResId: Int) {
	if (viewForegroundResIds[this] != drawableResId) {
		foreground = context.getResDrawable(drawableResId)
		viewForegroundResIds[this] = drawableResId
	}
}
