/*
 * Drives a bottom sheet showing one station: it inflates the sheet layout and moves it by
 * animating translationY between expanded (0), collapsed (a third of the hidden offset) and hidden
 * (screen height minus 48 dp). The user can also drag it by its handle. One animationTask is
 * shared by all three moves and the drag handler: each move cancels the running task before
 * starting its own, and the handler reads the task to know whether an animation is running.
 * setStation swaps the inner station content, and onClose stops any move and closes that content.
 */
package com.lanvovel.mellevo.ui.map.station

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.Station
import com.lanvovel.mellevo.ui.common.station.StationLayoutViewController
import ic.android.system.screenDensityFactor
import ic.android.ui.activity.ext.screenSizePx
import ic.android.ui.touch.TouchEvent
import ic.android.ui.touch.drag.VerticalDragHandler
import ic.android.ui.touch.view.TouchableView
import ic.android.ui.view.container.ContainerView
import ic.android.ui.view.control.gen.BaseGenerativeViewController
import ic.gui.anim.ValueAnimationCallback
import ic.gui.anim.interpolator.SmoothInterpolator
import ic.gui.anim.runner.globalAnimationRunner
import ic.ifaces.cancelable.Cancelable

abstract class StationSheetViewController : BaseGenerativeViewController() {

	protected abstract fun goToAuthorization()

	override fun initSubject(): View {
		val context = environment.context
		val parentView = environment.parentView
		return LayoutInflater.from(context).inflate(
			R.layout.map_station, parentView, false
		)
	}

	private val handle: TouchableView
		get() = subject.findViewById(R.id.handle)

	private val stationLayoutContainer: ContainerView
		get() = subject.findViewById(R.id.stationLayoutContainer)

	//region Animations

	private var animationTask: Cancelable? = null

	/**
	 * Leaves 48 dp of the sheet on screen, e.g. on a 2000 px screen at density 3 the target is
	 * 2000 - 144 = 1856 px. onHide is called right after the animation starts, not when it
	 * completes.
	 */
	fun hide(toAnimate: Boolean) {
		animationTask?.cancel()
		animationTask = globalAnimationRunner.animateValue(
			toAnimate = toAnimate,
			toCallAtOnce = true,
			from = subject.translationY.toInt().toFloat(),
			to = (
				(environment.context as Activity).screenSizePx.y.toFloat()
					- (48 * screenDensityFactor).toInt()
			),
			durationMs = 384,
			interpolator = SmoothInterpolator,
			callback = object : ValueAnimationCallback {

				// Truncates to whole pixels on each frame.
				override fun onFrame(phase: Float) {
					subject.translationY = phase.toInt().toFloat()
				}

				// Clearing the task lets the drag handler see the sheet as idle again.
				override fun onComplete() {
					animationTask = null
				}

				override fun onBreak() {}

				override fun onCancel() {}

				override fun onStop() {}
			}
		)

		onHide()
	}

	protected abstract fun onHide()

	/**
	 * The target is a third of the hidden offset, computed in float, e.g. (2000 - 144) / 3 ≈ 618.7
	 * px. Each frame truncates this to 618.
	 */
	fun collapse(toAnimate: Boolean) {
		animationTask?.cancel()
		animationTask = globalAnimationRunner.animateValue(
			toAnimate = toAnimate,
			toCallAtOnce = true,
			from = subject.translationY.toInt().toFloat(),
			to = (
				(environment.context as Activity).screenSizePx.y
					- (48 * screenDensityFactor).toInt()
			).toFloat() / 3,
			durationMs = 384,
			interpolator = SmoothInterpolator,
			callback = object : ValueAnimationCallback {

				override fun onFrame(phase: Float) {
					subject.translationY = phase.toInt().toFloat()
					// Keep the content above the hidden part of the sheet
					val view: View = stationLayoutContainer
					val layoutParams = view.layoutParams
					if (layoutParams is ViewGroup.MarginLayoutParams) {
						// The margin tracks the same offset as the translation, so at the
						// collapsed stop the bottom margin is 618 px in the example above.
						layoutParams.bottomMargin = phase.toInt()
						view.layoutParams = layoutParams
					}
				}

				override fun onComplete() {
					animationTask = null
				}

				override fun onBreak() {}

				override fun onCancel() {}

				override fun onStop() {}
			}
		)
	}

	/**
	 * Returns the sheet to translation 0, and the per-frame margin update brings the content's
	 * bottom margin back to 0 with it.
	 */
	fun expand(toAnimate: Boolean) {
		animationTask?.cancel()
		animationTask = globalAnimationRunner.animateValue(
			toAnimate = toAnimate,
			toCallAtOnce = true,
			from = subject.translationY.toInt().toFloat(),
			to = 0f,
			durationMs = 384,
			interpolator = SmoothInterpolator,
			callback = object : ValueAnimationCallback {

				override fun onFrame(phase: Float) {
					subject.translationY = phase.toInt().toFloat()
					// Keep the content above the hidden part of the sheet
					val view: View = stationLayoutContainer
					val layoutParams = view.layoutParams
					if (layoutParams is ViewGroup.MarginLayoutParams) {
						layoutParams.bottomMargin = phase.toInt()
						view.layoutParams = layoutParams
					}
				}

				override fun onComplete() {
					animationTask = null
				}

				override fun onBreak() {}

				override fun onCancel() {}

				override fun onStop() {}
			}
		)
	}

	//endregion

	override fun onOpen() {

		// Holds the sheet offset captured on Down. Each Move adds the finger's offset to this
		// value rather than to the current translation.
		var downPositionPx = 0

		handle.highPriorityTouchHandler = object : VerticalDragHandler() {

			// Stays true until the running move completes, because only onComplete and onClose
			// clear the task.
			override fun isDragAnimationRunning(): Boolean = animationTask != null

			override fun onDragEvent(dragEvent: TouchEvent) {
				when (dragEvent) {

					is TouchEvent.Down -> {
						downPositionPx = subject.translationY.toInt()
					}

					is TouchEvent.Move -> {
						val subject: View = subject
						var positionPx = downPositionPx + dragEvent.relativePositionPx.y
						val screenHeightPx = (environment.context as Activity).screenSizePx.y
						// Clamps the offset to 0..screen height, e.g. starting at 600 px and
						// dragging -800 px gives 0. Dragging does not touch the content margin.
						if (positionPx < 0) {
							positionPx = 0
						} else if (positionPx > screenHeightPx) {
							positionPx = screenHeightPx
						}
						subject.translationY = positionPx.toFloat()
					}

					is TouchEvent.Up -> {
						// Any downward net drag hides the sheet, while zero or upward movement
						// expands it, so a tap with no movement expands. A drag never leads to the
						// collapsed stop.
						if (dragEvent.relativePositionPx.y > 0) {
							hide(toAnimate = true)
						} else {
							expand(toAnimate = true)
						}
					}

					is TouchEvent.Cancel -> {
						if (dragEvent.relativePositionPx.y > 0) {
							hide(toAnimate = true)
						} else {
							expand(toAnimate = true)
						}
					}

				}
			}

		}
	}

	/**
	 * Replaces the container's content with a new controller for this station. That controller's
	 * authorization request is forwarded to this sheet's goToAuthorization.
	 */
	fun setStation(station: Station) {
		stationLayoutContainer.setContentView(
			object : StationLayoutViewController() {

				override val station: Station get() = station

				override fun goToAuthorization() {
					this@StationSheetViewController.goToAuthorization()
				}

			}
		)
	}

	/**
	 * Stops any running move and closes the station content set by setStation.
	 */
	override fun onClose() {
		animationTask?.cancel()
		animationTask = null

		stationLayoutContainer.close()
	}

}
