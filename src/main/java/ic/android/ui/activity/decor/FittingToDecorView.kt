/*
 * A FrameLayout that, while attached, sets its top and bottom padding to the activity's insets. It
 * fits again each time the activity reports changed insets, and subclasses can turn off either
 * side.
 */
package ic.android.ui.activity.decor

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import ic.android.ui.activity.ext.insets.addOnInsetsChangedAction
import ic.android.ui.activity.ext.insets.bottomInsetPx
import ic.android.ui.activity.ext.insets.removeOnInsetsChangedAction
import ic.android.ui.activity.ext.insets.topInsetPx
import ic.ifaces.action.Action

/**
 * Pads itself by the activity's top and bottom insets while attached, so that its content is not
 * covered by the system bars of a full-screen activity.
 */
open class FittingToDecorView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

	protected open val toFitTop: Boolean get() = true

	protected open val toFitBottom: Boolean get() = true

	/**
	 * Kept in a field so the same instance that was added can be removed on detach.
	 */
	private val onInsetsChangedAction = object : Action {
		override fun run() = fitToInsets()
	}

	private fun fitToInsets() {
		// Outside an Activity context, the padding is left unchanged.
		val activity = context as? Activity ?: return
		// Left and right padding are kept, and a side that is not fitted keeps its current
		// padding.
		setPadding(
			paddingLeft,
			if (toFitTop) activity.topInsetPx else paddingTop,
			paddingRight,
			if (toFitBottom) activity.bottomInsetPx else paddingBottom
		)
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		(context as? Activity)?.addOnInsetsChangedAction(onInsetsChangedAction)
		// Applies the current insets at once, without waiting for the next change.
		fitToInsets()
	}

	/**
	 * Unregisters before detaching so that a detached view is not padded again.
	 */
	override fun onDetachedFromWindow() {
		(context as? Activity)?.removeOnInsetsChangedAction(onInsetsChangedAction)
		super.onDetachedFromWindow()
	}

}
