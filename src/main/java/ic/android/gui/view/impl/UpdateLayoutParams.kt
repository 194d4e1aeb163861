/*
 * Turns a view's pixel size into Android layout params, mapping the two Int extremes to wrap or
 * match, and picks the params class from the type of the context's container.
 */
package ic.android.gui.view.impl

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import ic.android.gui.AndroidGuiContext
import ic.android.gui.view.AndroidView

fun updateLayoutParams(view: AndroidView, androidView: View) {
	
	// Only a FrameLayout container gets FrameLayout.LayoutParams; a null context or any other
	// container gets plain ViewGroup.LayoutParams with the same mapping.
	when {
		(view.guiContext as AndroidGuiContext?)?.containerView is FrameLayout -> androidView.layoutParams = FrameLayout.LayoutParams(
			when (val widthPx = view.widthPx) {
				// Example: a width of Int.MIN_VALUE becomes WRAP_CONTENT, Int.MAX_VALUE becomes
				// MATCH_PARENT, and 120 stays 120 pixels.
				Int.MIN_VALUE -> ViewGroup.LayoutParams.WRAP_CONTENT
				Int.MAX_VALUE -> ViewGroup.LayoutParams.MATCH_PARENT
				else          -> widthPx
			},
			when (val heightPx = view.heightPx) {
				Int.MIN_VALUE -> ViewGroup.LayoutParams.WRAP_CONTENT
				Int.MAX_VALUE -> ViewGroup.LayoutParams.MATCH_PARENT
				else          -> heightPx
			}
		)
		else -> androidView.layoutParams = ViewGroup.LayoutParams(
			when (val widthPx = view.widthPx) {
				Int.MIN_VALUE -> ViewGroup.LayoutParams.WRAP_CONTENT
				Int.MAX_VALUE -> ViewGroup.LayoutParams.MATCH_PARENT
				else          -> widthPx
			},
			when (val heightPx = view.heightPx) {
				Int.MIN_VALUE -> ViewGroup.LayoutParams.WRAP_CONTENT
				Int.MAX_VALUE -> ViewGroup.LayoutParams.MATCH_PARENT
				else          -> heightPx
			}
		)
	}
}
