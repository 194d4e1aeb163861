package ic.android.ui.view

import android.view.View

import ic.android.ui.touch.TouchDirective
import ic.android.ui.touch.TouchEvent
import ic.android.ui.touch.click.ClickHandler

/**
 * Clicks view (performClick) while it is clickable and enabled; holdingView shows the pressed
 * state while the gesture may still become a click.
 */
class ViewClickHandler(
	private val view: View,
	private val holdingView: View
) : ClickHandler() {

	override val isClickable: Boolean get() = view.isClickable && view.isEnabled

	override fun onClick() { view.performClick() }

	override fun handleTouchEvent(touchEvent: TouchEvent): TouchDirective {
		val directive = super.handleTouchEvent(touchEvent)
		holdingView.isPressed = directive == TouchDirective.Watch
		return directive
	}

}
