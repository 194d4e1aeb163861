/*
 * Places two children side by side and lets a horizontal drag slide the first one left to reveal
 * the second. Drag positions go in dp to a Newtonian animator, whose applyState calls updateSlide
 * to convert to pixels, clamp and move both children. On up or cancel the animator's end position
 * is snapped to the nearer of closed (0) or fully open (minus the second child's width). onLayout
 * reapplies the animator's position so children stay placed after layout.
 */
package ic.android.ui.view.swipe

import android.content.Context
import android.util.AttributeSet
import ic.android.system.screenDensityFactor
import ic.android.ui.touch.TouchEvent
import ic.android.ui.touch.drag.HorizontalDragHandler
import ic.android.ui.view.layout.frame.FrameLayout
import ic.gui.anim.dynamic.newtonian.NewtonianValueAnimator
import kotlin.math.abs

open class HorizontalSwipeLayout : FrameLayout {

	/**
	 * First child's x in dp at touch down; each move adds the drag offset to it, so dragging
	 * resumes from where the row already sits.
	 */
	private var downPositionDp = 0f

	sealed class SlideEvent {
		object Start : SlideEvent()
		object End : SlideEvent()
		object Cancel : SlideEvent()
	}

	private var onSlideEventAction: ((SlideEvent) -> Unit)? = null

	private val swipeAnimator = object : NewtonianValueAnimator(
		1f,
		16f,
		16f * 1024f,
		4f,
		1f / (2f * 4f),
		4f,
		4f * 1024f
	) {

		override fun applyState(position: Float, velocity: Float) {
			updateSlide(position)
		}

	}

	@JvmOverloads
	constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

	override val intrinsicTouchHandler = object : HorizontalDragHandler() {

		override fun onDragEvent(dragEvent: TouchEvent) {
			if (dragEvent is TouchEvent.Down) {
				downPositionDp = primaryChild.x / screenDensityFactor
				onSlideEventAction?.invoke(SlideEvent.Start)
				swipeAnimator.seize(downPositionDp)
			} else if (dragEvent is TouchEvent.Move) {
				swipeAnimator.move(downPositionDp + dragEvent.relativePositionDp.x)
			} else if (dragEvent is TouchEvent.Up) {
				swipeAnimator.release()
				// Example: a 240 px second child at density 3 gives targets 0 and -80 dp; an end
				// position of -50 dp is nearer -80, so the row settles open.
				swipeAnimator.setEndPosition(floatArrayOf(0f, -secondaryChild.measuredWidth / screenDensityFactor).minByOrNull { abs(it - swipeAnimator.getEndPosition()) }!!)
				onSlideEventAction?.invoke(SlideEvent.End)
			} else if (dragEvent is TouchEvent.Cancel) {
				swipeAnimator.release()
				swipeAnimator.setEndPosition(floatArrayOf(0f, -secondaryChild.measuredWidth / screenDensityFactor).minByOrNull { abs(it - swipeAnimator.getEndPosition()) }!!)
				onSlideEventAction?.invoke(SlideEvent.Cancel)
			}
		}

	}

	private val primaryChild get() = getChildAt(0)

	private val secondaryChild get() = getChildAt(1)

	private fun updateSlide(slidePositionDp: Float) {

		// Clamping keeps the first child between its resting place and exactly the second child's
		// width to the left, even if the animator overshoots.
		val leftPx = (slidePositionDp * screenDensityFactor).toInt().coerceIn(-secondaryChild.measuredWidth, 0)

		primaryChild.x = leftPx.toFloat()

		// The second child always sits directly after the first child's right edge.
		secondaryChild.x = (leftPx + primaryChild.measuredWidth).toFloat()
	}

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

		super.onLayout(changed, left, top, right, bottom)

		updateSlide(swipeAnimator.getPosition())
	}

}
