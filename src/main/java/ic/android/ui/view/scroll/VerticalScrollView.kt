/*
 * Implements a vertical scroll container that lays out its one child at a negative top offset. The
 * offset comes from a Newtonian animator that works in dp, and touch drags feed that animator. On
 * each animator frame, measure pass or direct set, correctScrollPosition clamps the offset to the
 * child's overflow and notifies scroll listeners. scrollAnimatorBiasPx links the animator's
 * unclamped dp position to the clamped pixel offset. It is reset on touch down and when the
 * position is set directly.
 */
package ic.android.ui.view.scroll

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.android.system.screenDensityFactor
import ic.android.ui.touch.TouchDirective
import ic.android.ui.touch.TouchEvent
import ic.android.ui.touch.TouchHandler
import ic.android.ui.touch.drag.VerticalDragHandler
import ic.android.ui.touch.ext.handleTouchEvent
import ic.android.ui.touch.view.isViewTouchable
import ic.android.ui.view.group.ViewGroup
import ic.base.assert_.AssertException
import ic.base.kfunctions.DoNothing
import ic.base.throwables.NotNeededException
import ic.gui.anim.dynamic.DynamicValueAnimator
import ic.gui.anim.dynamic.newtonian.NewtonianValueAnimator
import ic.ifaces.action.action1.Action1
import ic.struct.set.editable.EditableSet
import ic.struct.set.editable.default_.DefaultEditableSet

/** Works correctly only when it has single child, which sets `width = MATCH_PARENT` and
 *  `height = WRAP_CONTENT` or `height = MATCH_PARENT`. This view does not result any other size than
 *  own size preset, it is only resizable if its parent resizes it. It has appearance of a classic
 *  [ScrollView]. **/
class VerticalScrollView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
): ViewGroup(context, attrs, defStyleAttr) {

	/**
	 * A set, so adding the same listener instance twice registers it once, and a single cancel
	 * removes it.
	 */
	private val scrollListeners: EditableSet<(scrollPositionPx: Int) -> Unit> = DefaultEditableSet()

	/**
	 * The listener gets each new scroll position until the returned Cancelable is cancelled.
	 */
	fun listenScroll(listener: (scrollPositionPx: Int) -> Unit): ic.interfaces.cancelable.Cancelable {
		// Listeners are called from correctScrollPosition, so they also fire on measure passes
		// when the position has not changed.
		scrollListeners.addIfNotExists(listener)
		return object : ic.interfaces.cancelable.Cancelable {
			override fun cancel() = scrollListeners.removeIfExists(listener)
		}
	}

	/**
	 * Pixels the animator's position has run past the allowed range, subtracted in applyState so
	 * that a reversed drag moves content at once instead of first working off the overshoot.
	 */
	internal var scrollAnimatorBiasPx = 0
	/**
	 * Scroll offset in dp when the finger went down; move targets are measured from it.
	 */
	private var continuousScrollPositionAtDownDp = 0f
	/**
	 * Kept within 0 to childHeightPx minus measuredHeight after every correctScrollPosition call.
	 */
	internal var internalScrollPositionPx: Int = 0
	/**
	 * Child height from the first measure pass, before any MATCH_PARENT stretch; childHeightPx
	 * builds on it.
	 */
	private var childMeasuredHeightPx: Int = 0

	private val scrollDpAnimator: DynamicValueAnimator = object: NewtonianValueAnimator(
		mass = 4f,
		friction = 16f,
		forceMagnitude = 16384f,
		endSpeedInvS = 4f,
		velocityTrackingTimeThresholdS = 0.125f,
		velocityTrackingSpeedThresholdInvS = 4f,
		velocityTrackingMaxSpeedInvS = 0.125f * 32768
	) {

		// Converts the animator's dp position to pixels and removes the bias. For example, at
		// density 2 with position 320 and bias 40, the offset is 600 before clamping.
		override fun applyState(position: Float, velocity: Float) {
			if (childCount == 0) return
			internalScrollPositionPx = (position * screenDensityFactor).toInt() - scrollAnimatorBiasPx
			correctScrollPosition()
			requestLayout()
		}

	}

	/**
	 * Takes the spec sizes whatever their mode, so this view never sizes itself to its content.
	 */
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		val width = View.MeasureSpec.getSize(widthMeasureSpec)
		val height = View.MeasureSpec.getSize(heightMeasureSpec)
		setMeasuredDimension(width, height)

		if (childCount == 0) return

		// More than one child is rejected with AssertException.
		if (childCount != 1) throw AssertException(null)

		val child = getChildAt(0)

		child.measure(
			View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
			when (child.layoutParams.height) {
				WRAP_CONTENT -> View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
				// MATCH_PARENT children are first measured unbounded so that content taller than
				// the viewport can scroll.
				MATCH_PARENT -> View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
				else -> View.MeasureSpec.makeMeasureSpec(child.layoutParams.height, View.MeasureSpec.EXACTLY)
			}
		)

		childMeasuredHeightPx = child.measuredHeight

		// A MATCH_PARENT child shorter than the viewport is measured again at exactly the viewport
		// height so it fills the view.
		if (child.layoutParams.height == MATCH_PARENT && childMeasuredHeightPx < measuredHeight)
			child.measure(
				View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
			)

		// Child and view heights may have changed, so the offset is clamped again.
		correctScrollPosition()
	}

	/**
	 * Clamps the offset and adds whatever was cut off to the bias. With child 1000, view 400 and
	 * offset 650, the offset becomes 600 and the bias grows by 50. A later animator position of
	 * 640 then maps to 590.
	 */
	internal fun correctScrollPosition() {
		var trueScrollPositionPx = internalScrollPositionPx
		if (trueScrollPositionPx > childHeightPx - measuredHeight)
			trueScrollPositionPx = childHeightPx - measuredHeight
		if (trueScrollPositionPx < 0) trueScrollPositionPx = 0
		// The lower bound also applies when the child is shorter than the view, where the upper
		// bound is negative.
		scrollAnimatorBiasPx += internalScrollPositionPx - trueScrollPositionPx
		internalScrollPositionPx = trueScrollPositionPx
		invokeScrollListeners()
	}

	override fun onLayout(
		changed: Boolean,
		startPx: Int,
		topPx: Int,
		endPx: Int,
		bottomPx: Int
	) {
		val width = endPx - startPx
		if (childCount == 0) return
		if (childCount != 1) throw AssertException(null)
		val child = getChildAt(0)
		// The child is placed at full width and shifted up by the offset, with childHeightPx as
		// its height.
		child.layout(0, -internalScrollPositionPx, width, -internalScrollPositionPx + childHeightPx)
	}

	val childHeightPx: Int get() {
		val child: View = getChildAt(0) ?: return 0
		return if (child.layoutParams.height == MATCH_PARENT) {
			// A MATCH_PARENT child counts as at least the view's height. A 300 px child in a 500
			// px view gives 500, so there is no scroll range.
			maxOf(childMeasuredHeightPx, measuredHeight)
		} else {
			childMeasuredHeightPx
		}
	}

	private fun invokeScrollListeners() {
		scrollListeners.breakableForEach(Action1 {
			scrollListener -> scrollListener(internalScrollPositionPx)
		}, DoNothing)
	}

	private sealed class TouchState {
		object Initial : TouchState()
		object Scroll : TouchState()
	}

	private var touchState: TouchState = TouchState.Initial

	override val intrinsicTouchHandler: TouchHandler = object: VerticalDragHandler() {

		override fun isDragAnimationRunning() = false
		override fun toString() = "VerticalScrollView.intrinsicTouchHandler"

		override fun onDragEvent(dragEvent: TouchEvent) = when (dragEvent) {

			is TouchEvent.Down -> {
				// A new drag starts from the current clamped offset, so the old bias no longer
				// applies.
				scrollAnimatorBiasPx = 0
				continuousScrollPositionAtDownDp = internalScrollPositionPx / screenDensityFactor
				touchState = TouchState.Initial
				scrollDpAnimator.seize(
					continuousScrollPositionAtDownDp,
					dragEvent.timeEpochMs
				)
			}

			is TouchEvent.Up -> scrollDpAnimator.release()

			is TouchEvent.Move -> {
				if (touchState == TouchState.Initial) touchState = TouchState.Scroll
				// Dragging the finger down, a positive y, lowers the target offset and so scrolls
				// toward the top.
				scrollDpAnimator.move(continuousScrollPositionAtDownDp - dragEvent.relativePositionDp.y)
			}

			is TouchEvent.Cancel -> {
				try {
					// If stopping the animator throws NotNeededException, the exception is
					// recorded to Crashlytics and the cancel is otherwise ignored.
					scrollDpAnimator.stopNonBlockingOrThrowNotNeeded()
				} catch (e: NotNeededException) {
					Firebase.crashlytics.recordException(e)
				}
			}

		}

	}

	override fun dispatchTouchEvent(motionEvent: MotionEvent) =
		when {
			// Returns true, so the event is consumed, unless the handler answers Forget.
			isViewTouchable -> touchHandler.handleTouchEvent(motionEvent) != TouchDirective.Forget
			else -> super.dispatchTouchEvent(motionEvent)
		}

	var scrollPositionPx: Int
		get() = internalScrollPositionPx
		set(value) {
			// Stops animator motion first so that its frames do not overwrite the new value. A
			// NotNeededException is only recorded.
			try {
				scrollDpAnimator.stopNonBlockingOrThrowNotNeeded()
			} catch (e: NotNeededException) {
				Firebase.crashlytics.recordException(e)
			}
			internalScrollPositionPx = value
			this@VerticalScrollView.scrollAnimatorBiasPx = 0
			// Out-of-range values are clamped. Setting 5000 with a range of 600 gives 600.
			correctScrollPosition()
			requestLayout()
		}

}
