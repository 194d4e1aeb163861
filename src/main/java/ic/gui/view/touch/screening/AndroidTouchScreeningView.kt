/*
 * Places a view that consumes every touch reaching it without acting on any. It sizes itself only
 * from exact measure specs, takes zero intrinsic minimums from TouchScreeningView, and keeps an
 * update Action that it runs on request.
 */
package ic.gui.view.touch.screening

import android.content.Context
import android.view.MotionEvent
import android.view.View
import ic.gui.view.AndroidView
import ic.ifaces.action.Action
import ic.ifaces.action.donothing.DoNothingAction

class AndroidTouchScreeningView (context: Context) : View(context), AndroidView, TouchScreeningView {

	// Both supertypes give a default; the TouchScreeningView one applies.
	override fun getIntrinsicMinWidthInPx(containerHeight: Int) = super<TouchScreeningView>.getIntrinsicMinWidthInPx(containerHeight)
	override fun getIntrinsicMinHeightInPx(containerWidth: Int) = super<TouchScreeningView>.getIntrinsicMinHeightInPx(containerWidth)


	//AndroidView
	private var onUpdateAction : Action = DoNothingAction
	override var widthDp: Float = 0f
	override var heightDp: Float = 0f
	override var weight: Float = 1f
	override var horizontalAlign: Float = ic.gui.align.center
	override var verticalAlign: Float = ic.gui.align.center

	/**
	 * Non-exact specs yield 0, so only a parent that gives exact dimensions makes this view
	 * visible in size.
	 */
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

		val measuredWidth = when (MeasureSpec.getMode(widthMeasureSpec)) {
			MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
			else -> 0
		}

		val measuredHeight = when (MeasureSpec.getMode(heightMeasureSpec)) {
			MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
			else -> 0
		}

		setMeasuredDimension(
			measuredWidth,
			measuredHeight
		)
	}

	override fun setUpdateAction(action: Action) {
		onUpdateAction = action
	}

	override fun callUpdateAction() {
		onUpdateAction.run()
	}

	/**
	 * Returning true even for the initial down keeps the whole gesture here, with nothing done
	 * about it.
	 */
	override fun onTouchEvent(event: MotionEvent): Boolean {
		return true
	}
}
