package ic.android.ui.view.scroll.ext

import android.graphics.Rect
import android.view.View
import android.widget.ScrollView

fun ScrollView.scrollToDescendant(view: View, toAnimate: Boolean) {
	val rect = Rect()
	getHitRect(rect)
	// Does nothing if part of the view is already visible. Otherwise the scroll is posted to run
	// later.
	if (view.getLocalVisibleRect(rect)) return
	post {
		// The view's bounds in this scroll view's own coordinates; the scroll brings its bottom edge
		// to the viewport's bottom.
		view.getDrawingRect(rect)
		offsetDescendantRectToMyCoords(view, rect)
		if (toAnimate) {
			smoothScrollTo(0, rect.bottom - height)
		} else {
			scrollTo(0, rect.bottom - height)
		}
	}
}
