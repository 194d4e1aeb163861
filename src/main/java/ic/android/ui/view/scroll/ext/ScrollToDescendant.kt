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
		if (toAnimate) {
			smoothScrollTo(0, view.bottom)
		} else {
			scrollTo(0, view.bottom)
		}
	}
}
