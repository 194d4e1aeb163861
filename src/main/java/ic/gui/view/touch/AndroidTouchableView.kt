/*
 * Adapts Android touch handling and measurement to TouchableView. onTouchEvent turns a down, up,
 * move or cancel MotionEvent into a TouchEvent and passes it to touchHandler, and it claims the
 * event only when the handler answers Capture. onMeasure honours only exact constraints.
 */
package ic.gui.view.touch

import android.content.Context
import android.view.MotionEvent
import android.view.View
import ic.gui.dim.dp.screenDensityFactor
import ic.gui.touch.TouchDirective
import ic.gui.touch.TouchEvent
import ic.gui.touch.TouchHandler
import ic.gui.view.AndroidView
import ic.ifaces.action.Action
import ic.ifaces.action.donothing.DoNothingAction

class AndroidTouchableView (context: Context) : View(context), TouchableView, AndroidView {

	// Both supertypes give a default; the TouchableView one applies.
	override fun getIntrinsicMinWidthInPx(containerHeight: Int) = super<TouchableView>.getIntrinsicMinWidthInPx(containerHeight)
	override fun getIntrinsicMinHeightInPx(containerWidth: Int) = super<TouchableView>.getIntrinsicMinHeightInPx(containerWidth)


	//General
	override var touchHandler: TouchHandler = TouchHandler.DoNothing

	//AndroidView
	private var onUpdateAction : Action = DoNothingAction
	override var widthDp: Float = 0f
	override var heightDp: Float = 0f
	override var weight: Float = 1f
	override var horizontalAlign: Float =
		ic.gui.align.center
	override var verticalAlign: Float =
		ic.gui.align.center

	override fun onTouchEvent(event: MotionEvent): Boolean {

		// Any other action is declined with false before the handler is consulted.
		val touchEvent = when (event.action) {
			// rawX and rawY are screen coordinates, truncated to Int before dividing by
			// screenDensityFactor.
			MotionEvent.ACTION_DOWN -> TouchEvent.Down(event.rawX.toInt() / screenDensityFactor, event.rawY.toInt() / screenDensityFactor)
			MotionEvent.ACTION_UP -> TouchEvent.Up(event.rawX.toInt() / screenDensityFactor, event.rawY.toInt() / screenDensityFactor)
			MotionEvent.ACTION_MOVE -> TouchEvent.Move(event.rawX.toInt() / screenDensityFactor, event.rawY.toInt() / screenDensityFactor)
			// A cancelled gesture is reported as Up, so the handler still sees the touch end.
			MotionEvent.ACTION_CANCEL -> TouchEvent.Up(event.rawX.toInt() / screenDensityFactor, event.rawY.toInt() / screenDensityFactor)
			else -> return false
		}

		// Watch and Forget return false, and Android stops sending a gesture's later events to a
		// view that returned false for its down.
		return when (with(touchHandler) { this@AndroidTouchableView.onEvent(touchEvent) }) {
			TouchDirective.Capture -> true
			TouchDirective.Watch -> false
			TouchDirective.Forget -> false
		}
	}

	/**
	 * AT_MOST and UNSPECIFIED specs give 0, so the view has no content size of its own.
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
}
