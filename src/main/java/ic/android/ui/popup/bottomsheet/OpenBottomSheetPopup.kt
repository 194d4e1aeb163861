/*
 * Shows a view controller's content as a bottom sheet in an overlay above the activity, over a
 * tinted or blurred background. A single phase value from 0 to 1 drives both the sheet's vertical
 * offset and the background's opacity. The open and close animations and the vertical drag handler
 * all write that phase through setPhase. Closing can start from a background tap, the back button,
 * a drag released downward, the controller's environment or the returned Closeable, and it runs
 * only once.
 */
package ic.android.ui.popup.bottomsheet

import ic.android.ui.activity.ext.listenBackButton
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import ic.android.R
import ic.android.application.BaseApplication
import ic.android.ui.activity.BaseActivity
import ic.android.ui.activity.ext.overlays.addOverlayView
import ic.android.ui.activity.ext.getScreenSizePx
import ic.android.ui.activity.ext.overlays.removeOverlayView
import ic.android.ui.popup.PopupViewEnvironment
import ic.android.ui.popup.activity.openPopup
import ic.android.ui.touch.TouchEvent
import ic.android.ui.touch.drag.VerticalDragHandler
import ic.android.ui.view.blurview.BlurView
import ic.anim.ValueAnimationCallback
import ic.anim.interpolator.SmoothInterpolator
import ic.anim.runner.AnimationRunner
import ic.design.control.gen.GenerativeStatefulControllerWithEnv
import ic.interfaces.cancelable.Cancelable
import ic.interfaces.closeable.Closeable
import ic.interfaces.pausable.Pausable


/**
 * Overload for stateless controllers that passes Unit as the state.
 */
fun Activity.openBottomSheetPopup(
	viewController: GenerativeStatefulControllerWithEnv<View, Unit, in PopupViewEnvironment>,
	isCloseable: Boolean,
	backgroundTintColorArgb: Int = BaseApplication.instance.resources.getColor(R.color.transparent),
	backgroundBlurRadiusPx: Int = 0,
	onClose: () -> Unit = {}
): Closeable = openBottomSheetPopup(viewController, Unit, isCloseable, backgroundTintColorArgb, backgroundBlurRadiusPx, onClose)


fun <State> Activity.openBottomSheetPopup(
	viewController: GenerativeStatefulControllerWithEnv<View, State, in PopupViewEnvironment>,
	state: State,
	isCloseable: Boolean,
	backgroundTintColorArgb: Int = BaseApplication.instance.resources.getColor(R.color.transparent),
	backgroundBlurRadiusPx: Int = 0,
	onClose: () -> Unit = {}
): Closeable {

	// Handle for the back-button listener, assigned only when the activity is a BaseActivity and
	// cancelled when closing starts.
	var onBackButtonStackingAction: ic.ifaces.cancelable.Cancelable? = null
	// Shared by the animations and the drag handler, so a drag or animation resumes from wherever
	// the sheet currently is.
	var currentPhase = 0f
	var isClosed = false


	val decorView = FrameLayout(this).also { view ->
		view.clipToPadding = false
		view.clipChildren = false
	}

	val backgroundView: ic.android.ui.view.View =
		if (backgroundBlurRadiusPx < 0.5) {
			ic.android.ui.view.View(this).apply {
				setBackgroundColor(backgroundTintColorArgb)
			}
		} else {
			BlurView(this).apply {
				tintColorArgb = backgroundTintColorArgb
				blurRadiusPx = backgroundBlurRadiusPx
			}
		}

	decorView.addView(
		backgroundView,
		FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
	)

	val containerView = FrameLayout(this)
	decorView.addView(
		containerView,
		FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
			// Anchors the wrap-content sheet to the bottom edge.
			gravity = Gravity.BOTTOM
		}
	)


	// Phase 0 means hidden below the screen, phase 1 means fully shown
	fun setPhase(phase: Float) {
		currentPhase = phase.coerceIn(0f, 1f)
		// Moves the sheet from its full height below its slot to zero offset, e.g. a height of 600
		// at phase 0.25 gives 0.25 × -600 + 600 = 450.
		containerView.translationY = (currentPhase * (0f - containerView.measuredHeight) + containerView.measuredHeight).toInt().toFloat()
		backgroundView.alpha = currentPhase
	}


	fun closeBottomSheet() {
		// Repeated close requests from any source are ignored after the first.
		if (isClosed) return
		isClosed = true
		onBackButtonStackingAction?.cancel()

		AnimationRunner.default.animateValue(
			true,
			true,
			currentPhase,
			0f,
			256L,
			SmoothInterpolator,
			object : ValueAnimationCallback {
				override fun onFrame(phase: Float) = setPhase(phase)
				// The controller is closed and the overlay removed only after the slide-out
				// finishes, so the content stays visible while it animates away.
				override fun onComplete() {
					(viewController as? Pausable)?.pause()
					viewController.close()
					removeOverlayView(decorView)
				}
				override fun onBreak() {}
				override fun onCancel() {}
				override fun onStop() {}
			}
		)

		// Runs as soon as closing starts, before the animation completes.
		onClose()
	}


	fun openPopup() {
		AnimationRunner.default.animateValue(
			true,
			true,
			currentPhase,
			1f,
			256L,
			SmoothInterpolator,
			object : ValueAnimationCallback {
				override fun onFrame(phase: Float) = setPhase(phase)
				// Snaps to fully shown if the animation is stopped early.
				override fun onStop() = setPhase(1f)
				override fun onBreak() {}
				override fun onCancel() {}
				override fun onComplete() {}
			}
		)
	}


	backgroundView.setOnClickListener { if (isCloseable) closeBottomSheet() }


	val popupContext: Context = this
	val parentView: ViewGroup = containerView

	// The controller's closePopup goes through the same guarded close path.
	val contentView = viewController.openWithState(state, object : PopupViewEnvironment {
		override val context: Context = popupContext
		override val containerView: ViewGroup = parentView
		override fun closePopup() = closeBottomSheet()
	})

	containerView.addView(contentView)


	// Measures the sheet at full screen width and at most screen height, so setPhase and the drag
	// math have a valid measuredHeight before the first frame.
	containerView.measure(
		View.MeasureSpec.makeMeasureSpec(getScreenSizePx().x, View.MeasureSpec.EXACTLY),
		View.MeasureSpec.makeMeasureSpec(getScreenSizePx().y, View.MeasureSpec.AT_MOST)
	)


	addOverlayView(decorView)


	// Paired with the pause in the close animation's onComplete.
	if (viewController is Pausable) viewController.resume()


	if (this is BaseActivity) onBackButtonStackingAction = listenBackButton { if (isCloseable) closeBottomSheet() }


	backgroundView.toOverrideAndroidTouch = true

	backgroundView.setLowPriorityTouchHandler(
		object : VerticalDragHandler() {
			// Phase at touch-down, used as the base for relative drag offsets.
			var downPhase = 0f

			override fun isDragAnimationRunning() = false

			override fun onDragEvent(dragEvent: TouchEvent) {
				when (dragEvent) {
					is TouchEvent.Down -> downPhase = currentPhase
					is TouchEvent.Move -> setPhase(downPhase - dragEvent.relativePositionPx.y.toFloat() / containerView.measuredHeight)
					is TouchEvent.Up -> if (isCloseable && dragEvent.relativePositionPx.y > 0) closeBottomSheet() else openPopup()
					is TouchEvent.Cancel -> openPopup()
				}
			}

		}
	)


	openPopup()


	// Closing through the returned handle follows the same guarded path as the other close
	// triggers.
	return Closeable { closeBottomSheet() }
}
