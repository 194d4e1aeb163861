/*
 * A horizontal two-handle slider. Subclasses supply the handle views, insets, line paddings,
 * colors and thickness, and this class places the handles, draws the track and the selected range,
 * and turns drags into positions. startPosition and endPosition are fractions in 0..1 that their
 * setters keep ordered, and each setter requests a layout and fires its callback. onLayout and
 * dispatchDraw both derive each handle's x from these fractions.
 */
package ic.android.ui.view.rangeslider

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import ic.android.ui.touch.TouchDirective
import ic.android.ui.touch.TouchEvent
import ic.android.ui.touch.drag.HorizontalDragHandler
import ic.android.ui.touch.ext.handleTouchEvent
import ic.android.ui.touch.view.isViewTouchable
import ic.android.ui.view.group.ViewGroup
import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2
import ic.math.avg

@SuppressLint("ViewConstructor")
abstract class RangeSliderView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

	private val linePaint = Paint().apply { style = Paint.Style.FILL }
	private val rangePaint = Paint().apply { style = Paint.Style.FILL }

	/**
	 * True only around the setter calls made by a drag Move, so the callbacks can tell user drags
	 * from changes made in code.
	 */
	private var isInvokedByUserInput = false

	var onStartPositionChangedAction: (Float, byUserInput: Boolean) -> Unit = { _, _ -> }

	var startPosition = 0f
	set(value) {
		field = value
		if (field < 0f) field = 0f
		if (field > 1f) field = 1f
		// Raising endPosition keeps start <= end, and that setter fires its own callback. The
		// nested setter sees start equal to end, so it does not call back here.
		if (endPosition < field) {
			endPosition = field
		}
		requestLayout()
		onStartPositionChangedAction(field, isInvokedByUserInput)
	}

	/**
	 * Runs during construction, before subclass properties are initialized, so an override must
	 * not depend on subclass state.
	 */
	private val leftHandleView = initLeftHandleView()
    protected abstract fun initLeftHandleView(): View

    protected abstract val leftHandleInsetPx: Int
    protected abstract val leftLinePaddingPx: Int

	private val rightHandleView = initRightHandleView()
    protected abstract fun initRightHandleView(): View

	protected abstract val rightHandleInsetPx: Int
	protected abstract val rightLinePaddingPx: Int

	var onEndPositionChangedAction: (Float, byUserInput: Boolean) -> Unit = { _, _ -> }

	/**
	 * Clamped like startPosition; lowering it below start pulls start down with it.
	 */
	var endPosition = 1f
	set(value) {
		field = value
		if (field < 0f) field = 0f
		if (field > 1f) field = 1f
		if (startPosition > field) {
			startPosition = field
		}
		requestLayout()
		onEndPositionChangedAction(field, isInvokedByUserInput)
	}

	protected abstract val lineColorArgb: Int

	protected abstract val  lineThicknessPx: Int

	protected abstract val rangeColorArgb: Int

	init {
		addView(leftHandleView)
		addView(rightHandleView)
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// Handles are measured exactly at the size given by their layout params
		leftHandleView.measure(
			View.MeasureSpec.makeMeasureSpec(leftHandleView.layoutParams.width, View.MeasureSpec.EXACTLY),
			View.MeasureSpec.makeMeasureSpec(leftHandleView.layoutParams.height, View.MeasureSpec.EXACTLY)
		)
		rightHandleView.measure(
			View.MeasureSpec.makeMeasureSpec(rightHandleView.layoutParams.width, View.MeasureSpec.EXACTLY),
			View.MeasureSpec.makeMeasureSpec(rightHandleView.layoutParams.height, View.MeasureSpec.EXACTLY)
		)
		// Takes the full width offered and the taller handle's height, ignoring the height spec.
		setMeasuredDimension(
			View.MeasureSpec.getSize(widthMeasureSpec),
			maxOf(
				leftHandleView.measuredHeight,
				rightHandleView.measuredHeight
			)
		)
	}

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		val w = right - left
		val h = bottom - top
		// Both handles travel over w minus the two handle widths. With w = 300 and 50 px handles
		// the travel is 200, so start 0.25 puts the left handle at x 50, and end 0.75 puts the
		// right one at 50 + 150 = 200.
		val leftHandleX = startPosition * (w - leftHandleView.measuredWidth - rightHandleView.measuredWidth)
		val rightHandleX = leftHandleView.measuredWidth + endPosition * (w - leftHandleView.measuredWidth - rightHandleView.measuredWidth)
		leftHandleView.layout(
			leftHandleX.toInt(),
			(h - leftHandleView.measuredHeight) / 2,
			leftHandleX.toInt() + leftHandleView.measuredWidth,
			(h - leftHandleView.measuredHeight) / 2 + leftHandleView.measuredHeight
		)
		rightHandleView.layout(
			rightHandleX.toInt(),
			(h - rightHandleView.measuredHeight) / 2,
			rightHandleX.toInt() + rightHandleView.measuredWidth,
			(h - rightHandleView.measuredHeight) / 2 + rightHandleView.measuredHeight
		)
	}

	override fun dispatchDraw(canvas: Canvas) {
		linePaint.color = lineColorArgb
		rangePaint.color = rangeColorArgb
		val leftHandleX = startPosition * (width - leftHandleView.measuredWidth - rightHandleView.measuredWidth)
		val rightHandleX = leftHandleView.measuredWidth + endPosition * (width - leftHandleView.measuredWidth - rightHandleView.measuredWidth)
		// Full track between the two line paddings, centered vertically with lineThicknessPx
		// height.
		canvas.drawRect(
			leftLinePaddingPx.toFloat(),
			(height - lineThicknessPx) / 2f,
			width.toFloat() - rightLinePaddingPx,
			(height - lineThicknessPx) / 2f + lineThicknessPx,
			linePaint
		)
		// Range runs from the left handle's right edge minus its inset to the right handle's left
		// edge plus its inset.
		canvas.drawRect(
			leftHandleX + leftHandleView.measuredWidth - leftHandleInsetPx,
			(height - lineThicknessPx) / 2f,
			rightHandleX + rightHandleInsetPx,
			(height - lineThicknessPx) / 2f + lineThicknessPx,
			rangePaint
		)
		// Children are drawn after the bars, so the handles cover the track.
		super.dispatchDraw(canvas)
	}

	/**
	 * When the view is touchable, every event goes to touchHandler, and the result is true unless
	 * it answers Forget. Otherwise the default dispatch is used.
	 */
	override fun dispatchTouchEvent(motionEvent: MotionEvent) =
		if (isViewTouchable) {
			touchHandler.handleTouchEvent(
				motionEvent  = motionEvent
			)!=TouchDirective.Forget
		} else super.dispatchTouchEvent(motionEvent)

	private inner class TouchHandler : HorizontalDragHandler() {
		var isDraggingRightHandle = false
		override fun onDragEvent(dragEvent: TouchEvent) {
			val globalPositionPx = dragEvent.globalPositionPx
			val locationOnScreen = IntArray(2)
			this@RangeSliderView.getLocationOnScreen(locationOnScreen)
			val viewPositionPx: Int32Vector2 = ConstantInt32Vector2(locationOnScreen[0], locationOnScreen[1])
			val localPositionPx: Int32Vector2 = ConstantInt32Vector2(
				globalPositionPx.x - viewPositionPx.x,
				globalPositionPx.y - viewPositionPx.y
			)
			when (dragEvent) {
				is TouchEvent.Down -> {
					// A press right of the midpoint between the two handle centers selects the
					// right handle, and otherwise the left. That choice holds for the moves that
					// follow.
					isDraggingRightHandle = localPositionPx.x >
							avg(
								leftHandleView.x + leftHandleView.width / 2,
								rightHandleView.x + rightHandleView.width / 2
							)
				}
				is TouchEvent.Move -> {
					isInvokedByUserInput = true
					// Map the pointer x onto the dragged handle's travel range; the setters clamp to 0..1
					if (isDraggingRightHandle) {
						// The right handle's center travels from leftWidth + rightWidth/2 to width
						// - rightWidth/2. With width 300 and 50 px handles that is 75..275, so x
						// 200 gives (200 - 75) / 200 = 0.625.
						val minX = (leftHandleView.width + rightHandleView.width / 2).toFloat()
						val maxX = (width - rightHandleView.width / 2).toFloat()
						// Equal bounds would divide by zero, so the position falls back to 0.
						endPosition = if (maxX != minX) (localPositionPx.x - minX) / (maxX - minX) else 0f
					} else {
						val minX = (leftHandleView.width / 2).toFloat()
						val maxX = (width - rightHandleView.width - leftHandleView.width / 2).toFloat()
						startPosition = if (maxX != minX) (localPositionPx.x - minX) / (maxX - minX) else 0f
					}
					isInvokedByUserInput = false
				}
				is TouchEvent.Cancel -> {}
				is TouchEvent.Up -> {}
			}
		}
	}
	override val intrinsicTouchHandler: HorizontalDragHandler = TouchHandler()

}
